/*
 * Describes the user-search request: the endpoint path plus pen name, offset and limit sent as
 * request parameters.
 */
package com.velnomex.kyconsult.module.search.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

/**
 * 搜索用户接口api
 */
internal class HttpConsultUserSearchImpl(
    val penName: String,
    val offset: Int,
    val limit: Int
) : HttpConsultApi {
    override fun apiName(): String {
        return "user/search"
    }

    /**
     * The pen name is sent under the key pen_name, and a new map is built per call.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["pen_name"] = penName
        map["offset"] = offset
        map["limit"] = limit
        return map
    }
}
