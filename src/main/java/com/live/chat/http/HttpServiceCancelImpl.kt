/*
 * Describes a POST request to "order/cancel" that identifies the order by a room id and an order
 * id, both fixed at construction.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpServiceCancelImpl(private val roomId: String, private val orderId: String) : HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        // Each call builds a new map, with roomId placed before orderId.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["roomId"] = roomId
        params["orderId"] = orderId
        return params
    }


    override fun apiName(): String {
        return "order/cancel"
    }
}
