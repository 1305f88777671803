/*
 * Describes a POST request to "room/info" that sends the constructor's room id as its single
 * parameter, in a new map built on each call.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpRoomInfoImpl(private val roomId: String) : HttpChatRoomApi {
    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["roomId"] = roomId
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "room/info"
    }
}
