/*
 * Describes a POST to the counselling API's call/close endpoint, whose only parameter is the
 * callId given at construction.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpCallCloseImpl(private val callId: String) : HttpCounsellingApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun obtainHttpParam(): Map<String, *> = mutableMapOf("callId" to callId)


    override fun apiName(): String = "call/close"
}
