/*
 * Names the "untieWeChat" endpoint and POST method; it defines no request parameters itself.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * 解绑微信
 */
class HttpUnBindWechatImpl : HttpLoginApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String = "untieWeChat"
}
