/*
 * Describes a POST to mike/apply carrying only the room's roomId, which the network layer reads
 * through the HttpChatRoomApi overrides.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpApplyMikeImpl( private val roomId: String) : HttpChatRoomApi {

    /**
     * 访问方式
     */
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * 参数
     */
    override fun obtainHttpParam(): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["roomId"] = roomId
        return map
    }

    /**
     * 接口名称
     */
    override fun apiName(): String {
        return "mike/apply";
    }


}
