/*
 * Requests the "tarot/product/list" endpoint, optionally narrowed by an item key.
 */
package com.velnomex.imchat.api

import com.kotlin.net.module.HttpMoonApi
import java.util.LinkedHashMap

class AIProductRequest(val appItemKey: String?) : HttpMoonApi {

    override fun obtainHttpParam(): MutableMap<String, *> {
        return LinkedHashMap<String, Any>().apply {
            // A null key leaves the map empty rather than sending a null value.
            appItemKey?.let {
                this["appItemKey"] = appItemKey
            }
        }
    }

    override fun apiName(): String {
        return "tarot/product/list"
    }
}
