/*
 * Supplies HttpChatRoomApi with a POST to room/user/list whose only parameter is roomId, built
 * into a new map on each call.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpLiveUserListImpl(private val roomId: String) : HttpChatRoomApi {

    override fun apiName(): String {
        return "room/user/list"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        val param = mutableMapOf<String, String>()
        param["roomId"] = roomId
        return param
    }
}
