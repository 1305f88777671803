/*
 * Describes a POST request to "room/in" that carries only the room id passed to the constructor.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpRoomInImpl(private val roomId: String) : HttpChatRoomApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        // LinkedHashMap keeps the parameters in insertion order.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["roomId"] = roomId
        return params
    }


    override fun apiName(): String {
        return "room/in"
    }
}
