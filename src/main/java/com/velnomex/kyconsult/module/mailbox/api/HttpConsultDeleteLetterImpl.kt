/*
 * Describes a POST call to the letter/del endpoint whose only parameter is the id given at
 * construction, returned through the three HttpConsultApi overrides.
 */
package com.velnomex.kyconsult.module.mailbox.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpConsultDeleteLetterImpl(val id:String):HttpConsultApi {
    override fun obtainHttpParam(): Map<String,*>{
        val params = LinkedHashMap<String,Any>()
        params["id"] = id
        return params
    }

    override fun obtainMethod(): HttpMethod{
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "letter/del"
    }
}
