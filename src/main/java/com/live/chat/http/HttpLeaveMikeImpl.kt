/*
 * Supplies HttpChatRoomApi with a POST to mike/admin/down for one user in one room, using the same
 * two parameters as HttpKickImpl.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * Desc: 管理员下麦
 */
class HttpLeaveMikeImpl(private val userId: String, private val roomId: String) : HttpChatRoomApi {

    override fun apiName(): String {
        return "mike/admin/down"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        // A new map is built on every call.
        val param = mutableMapOf<String, String>()
        param["userId"] = userId
        param["roomId"] = roomId
        return param
    }
}
