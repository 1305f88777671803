/*
 * Describes the letter-search request: the endpoint path plus content, offset and limit sent as
 * request parameters.
 */
package com.velnomex.kyconsult.module.search.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

internal class HttpConsultLetterSearchImpl(
    val content: String,
    val offset: Int,
    val limit: Int
) : HttpConsultApi {
    override fun apiName(): String {
        return "doctor/letter-search"
    }

    /**
     * Builds a new map on each call, with offset and limit stored as Int values.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        map["offset"] = offset
        map["limit"] = limit
        return map
    }
}
