/*
 * Builds the parameters for the "tarot/chat-info" endpoint from a chat id and a talent id.
 */
package com.velnomex.imchat.api

import com.kotlin.net.module.HttpMoonApi
import java.util.LinkedHashMap

class AIChatInfoRequest(
    val chatId: Long,
    val talentId: String
) : HttpMoonApi {

    override fun obtainHttpParam(): MutableMap<String, *> {
        // LinkedHashMap keeps chatId before talentId in insertion order.
        return LinkedHashMap<String, Any>().also {
            it["chatId"] = chatId
            it["talentId"] = talentId
        }
    }

    override fun apiName(): String {
        return "tarot/chat-info"
    }

}
