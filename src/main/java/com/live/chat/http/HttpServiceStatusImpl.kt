/*
 * Describes a POST to the service-status setting endpoint that carries a room id and an integer
 * status.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpServiceStatusImpl(private val status: Int,private val roomId: String): HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any> {
        // LinkedHashMap keeps the insertion order, so roomId comes before status.
        return LinkedHashMap<String,Any>().apply {
            this["roomId"] = roomId
            this["status"] = status
        }
    }

    override fun apiName(): String {
        return "mike/admin/service-status/setting"
    }
}
