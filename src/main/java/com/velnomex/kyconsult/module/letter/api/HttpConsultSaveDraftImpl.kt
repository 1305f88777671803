/*
 * Describes a POST request that saves a draft: draftId fills the path, and doctor_id and content
 * form the parameters.
 */
package com.velnomex.kyconsult.module.letter.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpConsultSaveDraftImpl(doctor_id:Int, content:String, draftId:String):HttpConsultApi {
    val doctor_id:Int = doctor_id
    val content:String = content
    private  val draftId:String = draftId
    //user/draft/{$id}/save

    override fun apiName(): String {
        // draftId is inserted as given, unparsed; "5" gives user/draft/5/save.
        return "user/draft/${draftId}/save"
    }

    /**
     * Returns a fresh map on each call, holding doctor_id and content.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        var params = mutableMapOf<String,Any>()
        params.put("doctor_id",doctor_id)
        params.put("content",content)
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
