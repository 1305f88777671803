/*
 * Describes a POST to call/reply carrying only the callId, built the same way as the close and
 * out-time requests.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpCallReplyImpl(private val callId: String) : HttpCounsellingApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun obtainHttpParam(): Map<String, *> = mutableMapOf("callId" to callId)


    override fun apiName(): String = "call/reply"
}
