/*
 * Asks "ask/order/single/list" for one page of results tied to an alias id, using an offset and a
 * page size.
 */
package com.velnomex.imchat.api

import com.kotlin.net.module.HttpMoonApi
import java.util.LinkedHashMap

class AskOrderSingleListApi(
    val aliasId: String,
    val offset: Int,
    val pageSize: Int
) : HttpMoonApi {

    override fun obtainHttpParam(): MutableMap<String, *> {
        return LinkedHashMap<String, Any>().apply {
            this["aliasId"] = aliasId
            // Offset and pageSize are sent as given; nothing here checks that they are
            // non-negative.
            this["offset"] = offset
            this["pageSize"] = pageSize
        }
    }

    override fun apiName(): String {
        return "ask/order/single/list"
    }
}
