/*
 * Posts a drag check with an id and x and y coordinates, all passed as strings.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * 拖拽验证
 */
class HttpDragCheckImpl(
    private val id: String,
    private val x: String,
    private val y: String
) : HttpLoginApi {

    override fun obtainHttpParam(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this["id"] = id
            this["x"] = x
            this["y"] = y
        }
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * Uses the same endpoint name as HttpDragCodeImpl, so only the POST method and the parameters
     * tell the two apart.
     */
    override fun apiName(): String {
        return "user/drag-code"
    }
}
