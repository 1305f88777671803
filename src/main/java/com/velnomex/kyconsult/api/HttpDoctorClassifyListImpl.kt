/*
 * Request to the doctor/classifyList endpoint carrying classifyId, offset and limit as its
 * parameters.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

/**
 * obtainMethod is not overridden, so the interface's method is used.
 */
class HttpDoctorClassifyListImpl(
    val classifyId: String,
    val offset: Int,
    val limit: Int,
) : HttpCounsellingApi {
    override fun apiName() = "doctor/classifyList"

    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf(
            "classifyId" to classifyId,
            "offset" to offset,
            "limit" to limit
        )
    }


}
