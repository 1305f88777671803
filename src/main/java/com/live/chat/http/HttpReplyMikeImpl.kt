/*
 * Describes a POST call to mike/admin/apply/reply that answers one user in one room with an
 * integer reply value.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpReplyMikeImpl(private val roomId: String, private val userId: String, private val reply: Int) : HttpChatRoomApi {
    override fun obtainMethod() = HttpMethod.POST

    /**
     * All three values are required and always sent, and reply goes out as a raw Int with no range
     * check here.
     */
    override fun obtainHttpParam(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["userId"] = userId
        params["reply"] = reply
        return params
    }

    override fun apiName() = "mike/admin/apply/reply"


}
