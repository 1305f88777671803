/*
 * Builds a POST request to the chat-room endpoint that sets a room's apply status.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpUpdateApplyImpl(private val applyStatus: Int,private val roomId:String) : HttpChatRoomApi {
    /**
     * LinkedHashMap keeps insertion order, so applyStatus is always sent before roomId.
     */
    override fun obtainHttpParam(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        put("applyStatus", applyStatus)
        put("roomId",roomId)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String = "mike/admin/apply-status/setting"
}
