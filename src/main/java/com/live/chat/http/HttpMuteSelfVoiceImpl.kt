/*
 * Describes a POST call to room/speak-status/update that sends only the room and its speakStatus
 * value, with no user named.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 主播自己禁麦
 */
class HttpMuteSelfVoiceImpl(private val speakStatus: Int, private val roomId: String) : HttpChatRoomApi {

    override fun obtainMethod() = HttpMethod.POST

    /**
     * A new map is built on every call, so a caller may change the result without affecting later
     * calls.
     */
    override fun obtainHttpParam(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["speakStatus"] = speakStatus
        params["roomId"] = roomId
        return params
    }

    override fun apiName() = "room/speak-status/update"

}
