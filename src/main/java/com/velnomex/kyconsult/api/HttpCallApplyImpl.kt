/*
 * Describes a POST to call/apply through HttpCounsellingApi, sending doctorUserAliasId as its only
 * parameter; the path matches HttpCallApply, but the API type and key differ.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpCallApplyImpl(private val doctorUserAliasId: String) : HttpCounsellingApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any> {
        return mutableMapOf("doctorUserAliasId" to doctorUserAliasId)
    }

    override fun apiName(): String {
        return "call/apply"
    }


}
