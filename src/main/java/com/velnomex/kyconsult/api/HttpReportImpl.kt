/*
 * Describes a POST to counsellingUserReport that files a report about a counselling service. Each
 * constructor argument becomes one entry of the parameter map, under a key spelled the same as its
 * property.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

internal class HttpReportImpl(val serviceId: String,
                              val orderId: String? = null,
                              val callId: String? = null,
                              val flag: String,
                              val content: String? = null,
                              val images: List<String>? = null,
                              val tags: IntArray,
                              val type: Int,
                              val reportType: Int,
                              val userAliasId: String = "",
                              val doctorAliasId: String = "") : HttpCounsellingApi {

    override fun obtainMethod() = HttpMethod.POST
    /**
     * Optional arguments left as null still appear as keys with null values. Tags and images go
     * into the map as the array and list objects themselves.
     */
    override fun obtainHttpParam(): Map<String, Any?>? = mutableMapOf("serviceId" to serviceId,
            "orderId" to orderId,
            "callId" to callId,
            "flag" to flag,
            "content" to content,
            "images" to images,
            "tags" to tags,
            "type" to type,
            "reportType" to reportType,
            "userAliasId" to userAliasId,
            "doctorAliasId" to doctorAliasId)
    override fun apiName(): String = "counsellingUserReport"
}
