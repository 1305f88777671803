/*
 * Describes a parameterless POST request that deletes one draft, identified by the id in its path.
 */
package com.velnomex.kyconsult.module.letter.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpConsultDeleteDraftImpl(draftId: Int):HttpConsultApi {
    private  val draftId:Int = draftId
    override fun apiName(): String {
        // Draft 7 gives user/draft/7/del.
        return "user/draft/${draftId}/del"
    }

    override fun obtainHttpParam(): Map<String, Any>? {
        return null
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
