/*
 * Request for the user/agreement endpoint with no parameters; obtainHttpParam returns null rather
 * than an empty map.
 */
package com.velnomex.kyconsult.module.order.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

class HttpGetPrivacyAgreementImpl:HttpConsultApi {
    override fun apiName(): String {
        return "user/agreement"
    }

    override fun obtainHttpParam(): Map<String, Any?>? = null
}
