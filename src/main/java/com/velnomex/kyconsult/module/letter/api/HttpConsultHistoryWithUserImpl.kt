/*
 * Describes a request for the letter history with one user, sent as to_user_id.
 */
package com.velnomex.kyconsult.module.letter.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

class HttpConsultHistoryWithUserImpl(toUserId:String):HttpConsultApi {
    val toUserId:String = toUserId
    override fun apiName(): String {
        return "doctor/letter-history"
    }

    override fun obtainHttpParam(): Map<String, Any> {
        val params = mutableMapOf<String,Any>()
        params.put("to_user_id",toUserId)
        // The fixed offset and limit ask for up to 10000 entries from the start in one request.
        params.put("offset",0)
        params.put("limit",10000)
        return params
    }
}
