package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * Builds the POST for "userLoginWeChat" from a WeChat unionid and openid. The map holds only
 * non-null strings, and type is sent as "3" unless the caller passes another value.
 */
class HttpWechatAuthLoginImpl(val unionid: String, val openid: String, val type: String = "3") : HttpLoginApi {
    override fun obtainHttpParam(): Map<String, String> {
        return mutableMapOf<String, String>().also {
            it["unionid"] = unionid
            it["openid"] = openid
            it["type"] = type
        }

    }

    override fun obtainMethod() = HttpMethod.POST

    override fun apiName() = "userLoginWeChat"
}
