/*
 * POST to doctor/editDetails with optional baseInfo and introduce maps, each defaulting to null.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpEditDetailsImpl(
    private val baseInfo: Map<String, Any?>? = null,
    private val introduce: Map<String, Any>? = null
) : HttpCounsellingApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        // Both keys are always in the map, so an omitted argument appears as a null value rather
        // than a missing key.
        return mutableMapOf(
            "baseInfo" to baseInfo,
            "introduce" to introduce
        )
    }

    override fun apiName(): String {
        return "doctor/editDetails"
    }

}
