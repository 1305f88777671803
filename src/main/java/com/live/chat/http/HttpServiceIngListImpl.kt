/*
 * Describes a POST request to "service-order/list" for a room, optionally carrying a talent id.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpServiceIngListImpl(private val roomId: String, private val talentId: String?) : HttpChatRoomApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["roomId"] = roomId
        // A null talentId omits the key entirely, so the map then holds only roomId.
        talentId?.let {
            params["talentId"] = it
        }
        return params
    }


    override fun apiName(): String {
        return "service-order/list"
    }
}
