/*
 * Describes a notification request that sends a POST to message/delete, with the id given at
 * construction as its only parameter.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpNotificationApi

class NewDomainMessagedeleteApiImpl(private val id:String): HttpNotificationApi{
    override fun obtainHttpParam(): Map<String, Any>? {
        // LinkedHashMap keeps its keys in insertion order, so the parameters come out in the order
        // they are put.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["id"] = id
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "message/delete"
    }
}
