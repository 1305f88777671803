/*
 * Describes a POST to call/outTime that sends just the callId, in the same shape as the close and
 * reply requests.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpCallOutTimeImpl(private val callId: String) : HttpCounsellingApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun obtainHttpParam(): Map<String, *> = mutableMapOf("callId" to callId)


    override fun apiName(): String = "call/outTime"
}
