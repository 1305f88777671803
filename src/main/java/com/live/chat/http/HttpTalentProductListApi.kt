/*
 * Requests a page of a talent's products for one appItemKey, paged by limit and offset.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpTalentProductListApi(private val aliasId: String,val limit: Int,val offset: Int,val status: String?,val appItemKey: String): HttpChatRoomApi{

    override fun obtainHttpParam(): Map<String, Any> {
        return mutableMapOf("aliasId" to aliasId,"limit" to limit,"offset" to offset,"appItemKey" to appItemKey).apply {
            // A null status leaves the key out, giving four parameters instead of five.
            status?.let {
                put("status", it)
            }
        }
    }
    override fun apiName(): String {
        return "talent/product/list"
    }
}
