/*
 * Describes a POST to user/mikeUp with the room's roomId as its only parameter, the same parameter
 * shape HttpApplyMikeImpl sends to mike/apply.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpAutoSeatImpl( private val roomId: String) : HttpChatRoomApi {
    /**
     * 参数
     */
    override fun obtainHttpParam(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>();
        map["roomId"] = roomId;
        return map;
    }

    /**
     * 请求方式
     */
    override fun obtainMethod(): HttpMethod {
       return HttpMethod.POST;
    }

    /**
     * 请求名称
     */
    override fun apiName(): String {
    return "user/mikeUp";
    }
}
