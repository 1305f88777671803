/*
 * Describes a request for a page of drafts, sending offset and limit as parameters.
 */
package com.velnomex.kyconsult.module.letter.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

/**
 * Without a limit, offset 20 sends offset=20 and limit=10.
 */
class HttpConsultDraftIndexImpl(offset:Int,limit:Int = 10):HttpConsultApi {
    val offset:Int = offset
    val limit:Int = limit
    override fun apiName(): String {
        return "user/draft/index"
    }

    override fun obtainHttpParam(): Map<String, Any> {
        var params = mutableMapOf<String,Any>()
        params.put("offset",offset)
        params.put("limit",limit)
        return params
    }
}
