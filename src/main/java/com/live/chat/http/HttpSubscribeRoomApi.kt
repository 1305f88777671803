/*
 * Builds a POST subscribe request for a given subscribeId and an integer type.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpSubscribeRoomApi(private val subscribeId: String,private val type: Int): HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any> {
        // Both arguments are non-null, so the map always holds exactly two keys.
        return mutableMapOf("subscribeId" to subscribeId,"type" to type)
    }

    override fun apiName(): String {
        return "subscribe"
    }
}
