/*
 * Names the subscription-list endpoint and leaves the request method and parameters to the
 * interface defaults.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpSubscribeListApi: HttpChatRoomApi {


    override fun apiName(): String {
        return "user/subscribe/list"
    }
}
