/*
 * Describes a POST to doctor/updateStatus that sets a doctor's service status. The integer status
 * code and the doctor id are its two parameters, and both are required.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

internal class HttpUpdateStatusImpl(private val serviceStatus: Int,
                                    private val doctorId: String) : HttpCounsellingApi {
    override fun obtainMethod() = HttpMethod.POST

    override fun obtainHttpParam(): Map<String, Any?>? = mutableMapOf("serviceStatus" to serviceStatus,
            "doctorId" to doctorId)

    override fun apiName(): String  = "doctor/updateStatus"
}
