/*
 * Builds a POST to subscribe/del that removes the subscription identified by subscribeId.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpSubscribeRoomDelApi(private val subscribeId: String): HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any> {
        // Uses the same subscribeId key as the subscribe request.
        return mutableMapOf("subscribeId" to subscribeId)
    }

    override fun apiName(): String {
        return "subscribe/del"
    }
}
