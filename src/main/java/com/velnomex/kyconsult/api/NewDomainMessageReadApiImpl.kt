/*
 * Builds a POST to "message/read" on the notification API that marks messages of the given types
 * as read.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpNotificationApi

/**
 *设置消息为已读
 * @param type  类型
 */
class NewDomainMessageReadApiImpl(private val type:Array<String>) :
    HttpNotificationApi {
    override fun obtainHttpParam(): Map<String, Any> {
        val map = linkedMapOf<String, Any>()
        // The array goes into the map as is, so the key is always sent, even when the array is
        // empty.
        map["type"] = type
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "message/read"
    }
}
