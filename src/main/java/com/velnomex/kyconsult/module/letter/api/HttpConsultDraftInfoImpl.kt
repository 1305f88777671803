/*
 * Describes a parameterless request for one draft, with draft_id inserted unparsed into the path,
 * so "12" gives user/draft/info/12.
 */
package com.velnomex.kyconsult.module.letter.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

class HttpConsultDraftInfoImpl(draft_id:String):HttpConsultApi {
    val draft_id:String = draft_id
    override fun apiName(): String {
        return "user/draft/info/${draft_id}"
    }

    override fun obtainHttpParam(): Map<String, Any>? {
        return null
    }
}
