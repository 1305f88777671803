/*
 * Describes a call to ask/answer/count; there is no method override here, so the HTTP method is
 * whatever HttpMoonApi supplies.
 */
package com.velnomex.imchat.api

import com.kotlin.net.module.HttpMoonApi

/**
 * 待回答数量请求
 */
internal class WaitAnswerCountRequest(val aliasId: String) : HttpMoonApi {
    override fun apiName() = "ask/answer/count"
    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf<String, Any>().apply {
            this["aliasId"] = aliasId
        }
    }
}
