/*
 * Describes a request to "service-room/product/list" with a room id and a type; the HTTP method is
 * left to the interface default.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpServiceListInRoomImpl(
    val roomId: String,
    val type: String
) : HttpChatRoomApi {
    override fun obtainHttpParam(): Map<String, *>? {
        val params = LinkedHashMap<String, String>()
        params["roomId"] = roomId
        params["type"] = type
        return params
    }

    override fun apiName() = "service-room/product/list"

}
