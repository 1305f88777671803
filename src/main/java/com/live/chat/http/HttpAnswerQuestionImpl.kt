/*
 * Describes a POST to room/question/status that sends an order's orderId with a status; the
 * network layer reads the method, parameters and api name from these overrides.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpAnswerQuestionImpl(val orderId: String, val status: Int) : HttpChatRoomApi {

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
        map["orderId"] = orderId;
        map["status"] = status;
        return map;
    }

    /**
     * 接口名称
     */
    override fun apiName(): String {
        return "room/question/status";
    }
}
