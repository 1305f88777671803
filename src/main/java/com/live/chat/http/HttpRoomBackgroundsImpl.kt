/*
 * Describes a call to room/background/list that supplies only its endpoint name and relies on
 * HttpChatRoomApi for method and parameters.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpRoomBackgroundsImpl: HttpChatRoomApi {
    override fun apiName() = "room/background/list"
}
