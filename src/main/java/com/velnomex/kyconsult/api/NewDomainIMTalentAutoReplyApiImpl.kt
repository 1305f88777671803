/*
 * Builds a POST to "session/delete" on the chat-room API that names both accounts of an IM
 * conversation.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 删除IM会话
 *  @param fromAccount    用户唯一标识(必填)
 *  @param toAccount    用户唯一标识(必填)
 */
class NewDomainIMTalentAutoReplyApiImpl(private val fromAccount:String,private val toAccount:String) : HttpChatRoomApi {
    override fun obtainHttpParam(): Map<String, Any> {
        val map = linkedMapOf<String, Any>()
        // The linked map keeps insertion order, so fromAccount always comes before toAccount.
        map["fromAccount"] = fromAccount
        map["toAccount"] = toAccount
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "session/delete"
    }
}
