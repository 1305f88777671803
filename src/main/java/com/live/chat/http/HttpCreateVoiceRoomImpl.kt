/*
 * Describes a POST request to room/admin/create for a voice room. Title and seat are always sent,
 * while background and services are sent only when they are non-null.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 房间创建
 */
class HttpCreateVoiceRoomImpl(
    private val title:String,
    private val seat:Int,
    private val background:String?,
    private val services:Array<String>?
):HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * For example, title "A", seat 8 and both optional values null give {title=A, seat=8}.
     */
    override fun obtainHttpParam(): MutableMap<String, Any?>? = mutableMapOf<String, Any?>().apply {
        this["title"] = title
        this["seat"] = seat
        // A null background or services array leaves its key out of the map, rather than sending
        // it with a null value.
        background?.let{ this["background"] = it }
        services?.let{ this["services"] = it }
    }

    override fun apiName(): String {
        return "room/admin/create"
    }
}
