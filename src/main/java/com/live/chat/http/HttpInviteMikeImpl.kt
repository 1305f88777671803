/*
 * Supplies HttpChatRoomApi with a POST to mike/admin/invite; obtainHttpParam copies the
 * constructor values into a new map on each call.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * Desc: 管理员邀请上麦
 */
class HttpInviteMikeImpl(
    private val userId: String,
    private val identity: Int,
    private val roomId: String,
    private val orderId: String?
) : HttpChatRoomApi {

    override fun apiName(): String {
        return "mike/admin/invite"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        val param = mutableMapOf<String, Any>()
        param["userId"] = userId
        param["identity"] = identity
        param["roomId"] = roomId
        // orderId is sent only when non-null, so a null leaves the key out rather than mapping it
        // to null.
        orderId?.let {
            param["orderId"] = orderId
        }
        return param
    }
}
