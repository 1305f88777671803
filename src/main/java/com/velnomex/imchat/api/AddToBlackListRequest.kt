/*
 * Posts a user alias id to "talent/block"; unlike the other requests here, it implements
 * HttpChatRoomApi rather than HttpMoonApi.
 */
package com.velnomex.imchat.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi
import java.util.LinkedHashMap

class AddToBlackListRequest(val userAliasId: String) : HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        return LinkedHashMap<String, Any>().also {
            it["userAliasId"] = userAliasId
        }
    }

    override fun apiName(): String {
        return "talent/block"
    }

}
