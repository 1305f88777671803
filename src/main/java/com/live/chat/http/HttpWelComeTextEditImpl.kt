/*
 * Builds a POST request that changes a room's welcome text.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpWelComeTextEditImpl(val roomId:String,val welcomeContent:String) : HttpChatRoomApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * The content is sent exactly as given, with no trimming or length check.
     */
    override fun obtainHttpParam(): MutableMap<String, String> = LinkedHashMap<String, String>().apply {
        put("roomId", roomId)
        put("welcomeContent", welcomeContent)
    }

    override fun apiName(): String = "room/admin/edit-welcome"
}
