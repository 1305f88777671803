/*
 * Describes a WeChat login request, a POST to loginWeChat with openid and unionid, both non-null
 * and sent unformatted.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.net.HttpMethod

/**
 * 使用微信唯一标识登陆
 */
class NewDomainWeChatLoginImpl(private val openid:String,private val unionid:String):HttpLoginApi {
    /**
     * linkedMapOf keeps openid before unionid.
     */
    override fun obtainHttpParam(): Map<String, String>? = linkedMapOf("openid" to openid,"unionid" to unionid)

    override fun obtainMethod(): HttpMethod  = HttpMethod.POST

    override fun apiName(): String  = "loginWeChat"

}
