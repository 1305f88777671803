/*
 * Describes a POST request that sends a reply's text as the content parameter to the letter whose
 * id is in the path.
 */
package com.velnomex.kyconsult.module.letter.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpConsultDoctorReplyImpl(letterId:String, content:String):HttpConsultApi {
    val letterId:String = letterId
    val content:String = content
    override fun apiName(): String {
        // parseInt throws on a non-numeric id; "042" becomes doctor/letter-reply/42.
        return "doctor/letter-reply/${Integer.parseInt(letterId)}"
    }

    override fun obtainHttpParam(): Map<String, Any>? {
        val params = mutableMapOf<String,Any>()
        params.put("content",content)
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
