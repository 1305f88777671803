/*
 * Sends a POST to consult/agree with no parameters; obtainMethod is overridden to choose POST.
 */
package com.velnomex.kyconsult.module.order.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpUpdatePrivacyAgreeStatusImpl:HttpConsultApi {
    override fun obtainMethod(): HttpMethod {

        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "consult/agree"
    }

    override fun obtainHttpParam(): Map<String, Any?>? {
       return null
    }

}
