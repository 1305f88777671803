/*
 * Describes a POST call to the chat-room endpoint talent/chat-info, with the same userAliasId
 * parameter shape as LastestTopicDataRequest.
 */
package com.velnomex.imchat.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 达人聊天信息请求
 */
internal class TalentChatInfoRequest(val userAliasId: String) : HttpChatRoomApi {
    override fun apiName(): String {
        return "talent/chat-info"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * A new map is built on every call, holding only userAliasId.
     */
    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            this["userAliasId"] = userAliasId
        }
    }

}
