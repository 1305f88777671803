/*
 * Requests the identity switch for one alias as a POST to "switchAliasInfo", whose only parameter
 * is the given aliasId.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * 切换身份查询
 *
 */

class HttpSwitchAliasImpl(private val aliasId: String) : HttpLoginApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun obtainHttpParam(): Map<String, Any> {
        return mutableMapOf<String, Any>().also { map ->
            map.put("aliasId", aliasId)
        }
    }

    override fun apiName(): String = "switchAliasInfo"
}
