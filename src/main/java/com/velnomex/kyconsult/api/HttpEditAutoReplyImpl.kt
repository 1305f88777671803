/*
 * POST to editDoctorAutoReply that sends the two reply texts nested under one autoReply object.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpEditAutoReplyImpl(private val firstMessage: String, private val restMessage: String) :
    HttpCounsellingApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        // Both texts sit inside a nested autoReply map rather than as top-level keys, so the
        // parameters have just one top-level entry.
        return mutableMapOf(
            "autoReply" to mapOf(
                "firstMessage" to firstMessage,
                "restMessage" to restMessage
            )
        )
    }

    override fun apiName() = "editDoctorAutoReply"
}
