/*
 * Describes a POST to call/apply through HttpPsyApi, sending the given userAliasId as the only
 * request parameter, in a new map on each call.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpPsyApi

internal class HttpCallApply(private val userAliasId: String) : HttpPsyApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any> {
        return mutableMapOf("userAliasId" to userAliasId)
    }

    override fun apiName(): String {
        return "call/apply"
    }


}
