/*
 * Describes a POST to loginMobileByAliCloud. Its only parameter is accessToken, taken from the
 * constructor, and each call builds a fresh map.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.net.HttpMethod

/**
 * 阿里云登录
 */
class NewDomainALiYunLoginApiImpl(private val accessToken: String) : HttpLoginApi {
    override fun apiName() = "loginMobileByAliCloud"
    override fun obtainMethod() =HttpMethod.POST
    override fun obtainHttpParam() = mutableMapOf<String, String>().apply {
        put("accessToken", accessToken)
    }
}
