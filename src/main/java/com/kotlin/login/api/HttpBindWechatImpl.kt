/*
 * Sends the two constructor identifiers as a POST to "bindWechat", which resolves to
 * "user/bindWechat".
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * 绑定微信
 */
class HttpBindWechatImpl(
    val openid: String,
    val unionid: String,
) : HttpLoginApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, String>? {
        // Builds a fresh map on each call, keyed "openid" and "unionid".
        return mutableMapOf<String, String>().apply {
            this["openid"] = openid
            this["unionid"] = unionid
        }
    }

    override fun apiName(): String {
        return "bindWechat"
    }
}
