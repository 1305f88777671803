/*
 * Describes a POST request to order/verify that sends a SKU price and a talent id together.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpEnableAutoPayImpl(private val skuPrice:Int,private val talentId:String):HttpChatRoomApi{
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, Any?>? {
        return mutableMapOf<String,Any?>().apply {
            // The price is sent as the Int it was given, with no unit conversion in this class.
            this["skuPrice"] = skuPrice
            this["talentId"]=talentId
        }
    }

    override fun apiName(): String {
        return "order/verify"
    }
}
