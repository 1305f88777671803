/*
 * Request for the doctor/info endpoint that sends the constructor's doctorId as the only doctor_id
 * parameter.
 */
package com.velnomex.kyconsult.module.order.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

class HttpGetDoctorInfoImpl(val doctorId:Int): HttpConsultApi {
    override fun obtainHttpParam(): Map<String, Any?>? {
        return linkedMapOf<String, Any?>().apply {
            put("doctor_id",doctorId)
        }
    }

    override fun apiName(): String {
        return "doctor/info"
    }
}
