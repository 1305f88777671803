/*
 * Describes a POST request to "room/assistant/gift" that sends a product id and a room id; both
 * are public properties, so callers can read them back from the request.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpSendGiftImpl(val productId: String, val roomId: String) : HttpChatRoomApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["productId"] = productId
        params["roomId"] = roomId
        return params
    }


    override fun apiName(): String {
        return "room/assistant/gift"
    }
}
