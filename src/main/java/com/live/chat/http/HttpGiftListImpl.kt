/*
 * Names the room/gift/product/list endpoint, leaving the method and parameters to the interface
 * defaults.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpGiftListImpl:HttpChatRoomApi{

    override fun apiName(): String {
        return "room/gift/product/list"
    }
}
