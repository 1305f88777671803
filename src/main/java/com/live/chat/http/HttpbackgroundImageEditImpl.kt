/*
 * Builds a POST request that changes a room's background image, keyed by room id.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpbackgroundImageEditImpl(val roomId:String,val backgroundImage:String?) : HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun obtainHttpParam(): MutableMap<String, String> = LinkedHashMap<String, String>().apply {
        put("roomId", roomId)
        // When backgroundImage is null, the key is left out rather than sent empty, so the request
        // then carries only roomId.
        backgroundImage?.let {
            put("backgroundImage",backgroundImage)
        }
    }

    override fun apiName(): String = "room/admin/edit-background"
}
