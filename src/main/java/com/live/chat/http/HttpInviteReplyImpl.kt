/*
 * Supplies HttpChatRoomApi with a POST to mike/invite/reply that carries roomId and the integer
 * reply.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * Desc: 房间邀请回复
 */
class HttpInviteReplyImpl(
    private val roomId: String,
    private val reply: Int
) : HttpChatRoomApi {


    override fun apiName(): String {
        return "mike/invite/reply"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, *> {

        // apply fills the new map and returns that same map, so each call yields its own copy.
        return mutableMapOf<String, Any>().apply {
            put("roomId", roomId)
            put("reply", reply)
        }
    }
}
