/*
 * Describes a call to the notice endpoint that sends only roomId, using whatever HTTP method
 * HttpChatRoomApi supplies by default.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpNoticeInfoImpl(private val roomId: String) : HttpChatRoomApi {

    override fun obtainHttpParam(): MutableMap<String, Any> {
        var params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        return params
    }

    override fun apiName() = "notice"

}
