/*
 * Names the talent/index/recommend endpoint, leaving the method and parameters to the interface
 * defaults.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpChatRoomTalent:HttpChatRoomApi {

    override fun apiName(): String {
        return "talent/index/recommend"
    }
}
