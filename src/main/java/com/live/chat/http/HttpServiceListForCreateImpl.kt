/*
 * Names the "create-room/product/list" endpoint; its method and parameters come from the interface
 * defaults.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpServiceListForCreateImpl : HttpChatRoomApi {

    override fun apiName(): String {
        return "create-room/product/list"
    }
}
