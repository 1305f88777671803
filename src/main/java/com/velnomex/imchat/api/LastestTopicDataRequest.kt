/*
 * Describes a POST call to the chat-room endpoint talent/update-dynamic.
 */
package com.velnomex.imchat.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 达人最新动态请求
 */
internal class LastestTopicDataRequest(val userAliasId: String) : HttpChatRoomApi {
    override fun apiName(): String = "talent/update-dynamic"
    override fun obtainMethod(): HttpMethod = HttpMethod.POST
    /**
     * Builds a new map on every call that holds only userAliasId, as given at construction.
     */
    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            this["userAliasId"]= userAliasId
        }
    }
}
