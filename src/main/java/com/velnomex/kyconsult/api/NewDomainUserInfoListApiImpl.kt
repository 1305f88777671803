/*
 * Builds a POST call to getCounsellingUserInfoList that sends the given user alias ids under one
 * key.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpUserApi

/**
 * 获取咨询用户信息列表API
 */
class NewDomainUserInfoListApiImpl(private val userAliasIds: List<String>) : HttpUserApi {

    override fun obtainHttpParam(): MutableMap<String, *> {
        return LinkedHashMap<String, Any>().apply {
            // The list is put into the map as a list, not joined into a string.
            put("userAliasIds", userAliasIds)
        }
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String {
        return "getCounsellingUserInfoList"
    }
}
