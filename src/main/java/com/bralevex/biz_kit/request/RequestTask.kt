/*
 * Describes one call for KYRequestUtil.doRequest: the method, API path, params, and an optional
 * target that prefixes the request tag.
 */
package com.bralevex.biz_kit.request

class RequestTask {
    companion object {
        val POST = "POST"
        val GET = "GET"
    }

    /**
     *  是否显示loading
     */
    var isShowLoading = false

    var method = POST;
    var api = "";
    var params: Map<String, Any>? = null
    var target: Any? = null

    fun getRequestListParams(page: Int, limit: Int = 20): Map<String, Any> {
        return mutableMapOf("offset" to (page - 1) * limit, "limit" to limit)
    }
}
