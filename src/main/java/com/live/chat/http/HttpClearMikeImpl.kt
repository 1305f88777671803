/*
 * Describes a POST request to mike/admin/apply/clear that carries one room id, naming the room
 * whose mic applications are cleared.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 房主或房间管理员-->清除上麦申请
 */
class HttpClearMikeImpl(private val roomId: String):HttpChatRoomApi{

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * A new map is built on every call and holds only the roomId key, e.g. {roomId=abc}.
     */
    override fun obtainHttpParam(): MutableMap<String, Any?>?=mutableMapOf<String,Any?>().apply {
        this["roomId"] = roomId
    }

    override fun apiName(): String {
        return "mike/admin/apply/clear"
    }
}
