/*
 * Fetches a drag code with a GET and no parameter map, using the same endpoint name that
 * HttpDragCheckImpl uses with POST.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * 获取拖拽验证码
 */
class HttpDragCodeImpl : HttpLoginApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun apiName(): String {
        return "user/drag-code"
    }

    override fun obtainHttpParam(): Map<String, String>? {
        return null
    }
}
