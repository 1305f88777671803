/*
 * Builds the doctor/user-info request for one user; the id is parsed with toLong, so a non-numeric
 * id throws NumberFormatException.
 */
package com.velnomex.kyconsult.module.setting.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

class HttpDoctorGetUserInfoImpl(private val toUserId: String) : HttpConsultApi {

    override fun obtainHttpParam(): Map<String, Any> {
        val param = mutableMapOf<String, Any>()
        param["to_user_id"] = toUserId.toLong()
        return param
    }

    override fun apiName(): String = "doctor/user-info"
}
