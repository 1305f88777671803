/*
 * Names the room init-info endpoint; it overrides only apiName, so method and parameters come from
 * HttpChatRoomApi.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpVoiceRoomInitImpl : HttpChatRoomApi {
    override fun apiName(): String = "room/init-info"
}
