/*
 * Describes a paged query to room/question/list, sending roomId with an offset and limit that
 * default to 0 and 10.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpQuestionListImpl(val roomId: String, val offset: Int = 0, val limit: Int = 10) : HttpChatRoomApi {
    /**
     * Offset and limit are always sent, even at their defaults; for example,
     * HttpQuestionListImpl("r") sends offset 0 and limit 10.
     */
    override fun obtainHttpParam(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        params["offset"] = offset
        params["limit"] = limit
        return params
    }

    override fun apiName() = "room/question/list"

}
