/*
 * Describes a POST request to talent/terminate that finishes a companion order, identified only by
 * the order id it carries.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 完成陪玩
 */
class HttpCompleteServiceImpl(private val orderId: String) :HttpChatRoomApi{

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * The order id is sent unchanged under the key orderId, and each call gets a new map.
     */
    override fun obtainHttpParam(): MutableMap<String, Any?>? = mutableMapOf<String, Any?>().apply {
        this["orderId"] = orderId
    }

    override fun apiName(): String {
        return "talent/terminate"
    }
}
