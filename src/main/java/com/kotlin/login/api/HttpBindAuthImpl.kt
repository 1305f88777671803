/*
 * Defines a POST whose endpoint name "user/oauth-bind" is prefixed by HttpLoginApi.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * 账号绑定登录（厂商登录与本地账号绑定）
 */
class HttpBindAuthImpl : HttpLoginApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "user/oauth-bind"
    }

    /**
     * No parameter map is supplied.
     */
    override fun obtainHttpParam(): Map<String, String>? {
        return null
    }
}
