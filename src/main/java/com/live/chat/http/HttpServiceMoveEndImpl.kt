/*
 * Describes a POST request to "service-order/sort" with a room id, an order id and a type; type
 * defaults to "bottom", so callers may omit it.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpServiceMoveEndImpl(
    private val roomId: String,
    private val orderId: String,
    private val type: String = "bottom"//移动到最底部
) : HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["roomId"] = roomId
        params["orderId"] = orderId
        // The type is always sent, even when the default is used.
        params["type"] = type
        return params
    }


    override fun apiName(): String {
        return "service-order/sort"
    }
}
