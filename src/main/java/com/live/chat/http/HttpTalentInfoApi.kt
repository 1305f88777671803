/*
 * Requests talent info by aliasId and leaves the request method to the interface default.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpTalentInfoApi(private val aliasId: String): HttpChatRoomApi {
    override fun obtainHttpParam(): Map<String, Any> {
        return mutableMapOf("aliasId" to aliasId)
    }

    override fun apiName(): String {
        return "talent/info"
    }
}
