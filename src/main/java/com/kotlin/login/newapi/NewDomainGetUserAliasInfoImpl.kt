/*
 * Describes a GET call named getUserAliasInfo whose only parameter, aliasId, carries the id given
 * to the constructor; each obtainHttpParam call builds a fresh map.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.net.HttpMethod

/**
 * 获取用户身份信息
 */
class NewDomainGetUserAliasInfoImpl(private val userAliasId: String) : HttpLoginApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    override fun obtainHttpParam(): Map<String, Any> {
        return mutableMapOf<String, Any>().also { map ->
            map.put("aliasId", userAliasId)
        }
    }

    override fun apiName(): String = "getUserAliasInfo"
}
