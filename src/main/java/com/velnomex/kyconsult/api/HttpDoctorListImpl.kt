/*
 * POST to doctor/list sending subject, service type, status and sort filters plus a pagination
 * map.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpDoctorListImpl(
    val subjectIds: MutableList<String>?,
    val serviceType: Int?,
    val status: Int?,
    val sort: Int?,
    val pagination: MutableMap<String, Int>?
) : HttpCounsellingApi {
    override fun obtainMethod() = HttpMethod.POST

    /**
     * All five keys are always present, even when a value is null, and the list and map are put in
     * by reference.
     */
    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf(
            "subjectIds" to subjectIds,
            "serviceType" to serviceType,
            "status" to status,
            "sort" to sort,
            "pagination" to pagination
        )
    }

    override fun apiName() = "doctor/list"

}
