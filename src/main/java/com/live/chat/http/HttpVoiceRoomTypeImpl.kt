/*
 * Builds a POST request for the voice-room type list and adds no parameters of its own.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpVoiceRoomTypeImpl : HttpChatRoomApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.POST
    override fun apiName(): String = "voice-room/room-type-list"
}
