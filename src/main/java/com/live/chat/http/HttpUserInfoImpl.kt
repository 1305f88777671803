/*
 * Builds a POST request for one user's info within a given room.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpUserInfoImpl(private val userId:String,private val roomId:String) : HttpChatRoomApi {

    /**
     * Both ids go in as string values, in insertion order: userId first, then roomId.
     */
    override fun obtainHttpParam(): MutableMap<String, String> = LinkedHashMap<String, String>().apply {
        put("userId","$userId")
        put("roomId","$roomId")
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String = "room/user/info"
}
