/*
 * Supplies HttpChatRoomApi with a POST to room/exit whose only parameter is roomId; each
 * obtainHttpParam call returns a fresh single-entry map.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * Desc: 退出房间
 */
class HttpLeaveRoomImpl(private val roomId: String) : HttpChatRoomApi {

    override fun apiName(): String {
        return "room/exit"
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
