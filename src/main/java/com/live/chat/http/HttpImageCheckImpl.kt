/*
 * Describes a POST request to room/admin/check/image that sends a single image URL for checking.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * Unlike the other request classes, imageUrl is a public property, so callers can read it back.
 */
class HttpImageCheckImpl(val imageUrl:String):HttpChatRoomApi {


    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, Any?>? {
        return mutableMapOf<String,Any?>().apply {
            // The URL is sent exactly as given, under the key imageUrl.
            this[ "imageUrl"]=imageUrl
        }
    }

    override fun apiName(): String {
        return "room/admin/check/image"
    }
}
