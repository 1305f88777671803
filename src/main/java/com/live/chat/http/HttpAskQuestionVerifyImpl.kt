/*
 * Describes a POST to room/question/verify that sends the given text as its single text parameter.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpAskQuestionVerifyImpl(val text: String) : HttpChatRoomApi {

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
        // A new map is built on every call, so changing a returned map does not affect later
        // requests.
        val map = LinkedHashMap<String, Any>()
        map["text"] = text
        return map
    }

    /**
     * 接口名称
     */
    override fun apiName(): String {
        return "room/question/verify";
    }
}
