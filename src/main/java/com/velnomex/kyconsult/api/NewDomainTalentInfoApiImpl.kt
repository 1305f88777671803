/*
 * Describes a chat-room request that sends a POST to talents/getInfo, carrying the whole aliasId
 * list under a single key.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * aliasId is public, and its elements may be null. The list is stored unchanged, so null entries
 * go into the parameters as well.
 */
class NewDomainTalentInfoApiImpl(val aliasId:List<String?>) : HttpChatRoomApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any>? {
        val map:MutableMap<String,Any> = LinkedHashMap()
        map["aliasId"] = aliasId
        return map
    }

    override fun apiName(): String {
        return "talents/getInfo"
    }
}
