/*
 * POST counterpart of the product-list request that calls talent-list with a list of appItemKey
 * values.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpTalentProductListApi2(private val aliasId: String,val limit: Int,val offset: Int,val status: String?,val appItemKey: List<String>): HttpChatRoomApi{

    override fun obtainHttpParam(): Map<String, Any> {
        // The list is stored whole as a single map value.
        return mutableMapOf("aliasId" to aliasId,"limit" to limit,"offset" to offset,"appItemKey" to appItemKey).apply {
            // Status is included only when it is non-null.
            status?.let {
                put("status", it)
            }
        }
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "talent/product/talent-list"
    }
}
