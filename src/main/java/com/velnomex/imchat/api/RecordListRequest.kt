/*
 * Describes a POST call to the im/collection/list endpoint of the HttpMoonApi module.
 */
package com.velnomex.imchat.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi

/**
 * 收藏记录列表请求
 */
internal class RecordListRequest(val type: String) : HttpMoonApi {

    override fun apiName() = "im/collection/list"

    override fun obtainMethod() = HttpMethod.POST

    /**
     * Sends only the type string, unchanged, under the key type.
     */
    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            this["type"]= type
        }
    }
}
