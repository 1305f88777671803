/*
 * Describes a POST call to room/admin/notice/update that sends the new notice content for one
 * room.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpNoticeEditImpl(private val roomId: String, private val content: String) : HttpChatRoomApi {
    override fun obtainMethod() = HttpMethod.POST

    /**
     * Both values are non-null Strings and are sent as given; an empty content is passed through
     * unchanged.
     */
    override fun obtainHttpParam(): MutableMap<String, Any> {
        var params = mutableMapOf<String, Any>()
        params["content"] = content
        params["roomId"] = roomId
        return params
    }

    override fun apiName() = "room/admin/notice/update"

}
