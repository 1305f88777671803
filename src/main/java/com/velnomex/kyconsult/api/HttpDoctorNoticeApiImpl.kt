/*
 * POST to the notification endpoint with a single parameter, the doctor user alias id given at
 * construction.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpDoctorNoticeApiImpl(private val doctorUserAliasId: String) :
    HttpCounsellingApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        // A new map is built per call, so changes to one result don't reach later calls.
        val mutableMapOf = mutableMapOf<String, Any?>()
        mutableMapOf["doctorUserAliasId"] = doctorUserAliasId
        return mutableMapOf
    }

    override fun apiName(): String {
        return "notification"
    }
}
