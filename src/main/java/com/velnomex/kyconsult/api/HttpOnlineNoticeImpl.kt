/*
 * Describes a POST request to the counselling API's doctor/onlineNotice endpoint, whose only
 * parameter is the doctor's alias id.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

internal class HttpOnlineNoticeImpl(private val doctorAliasId: String) : HttpCounsellingApi {

    override fun obtainMethod() = HttpMethod.POST
    override fun obtainHttpParam(): Map<String, Any?>? = mutableMapOf("doctorAliasId" to doctorAliasId)
    override fun apiName(): String = "doctor/onlineNotice"
}
