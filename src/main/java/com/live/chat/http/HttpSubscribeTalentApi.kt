/*
 * Builds a POST to user/subscribe that carries a talentId and an integer type.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 订阅达人
 */
class HttpSubscribeTalentApi(private val talentId: String,private val type: Int): HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any>{
        // Has the same two-key shape as the room subscribe request, but is keyed by talentId.
        return mutableMapOf("talentId" to talentId,"type" to type)
    }

    override fun apiName(): String {
        return "user/subscribe"
    }

}
