/*
 * Builds a POST request for the voice-room index list.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpVoiceRoomListImpl(val sort: Int) : HttpChatRoomApi {
    /**
     * sort is passed through unchanged as the only parameter, with no range check.
     */
    override fun obtainHttpParam(): MutableMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("sort", sort)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String = "voice-room/index"
}
