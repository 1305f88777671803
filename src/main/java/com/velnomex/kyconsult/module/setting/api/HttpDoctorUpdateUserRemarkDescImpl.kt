/*
 * Builds a POST to doctor/remark-user-desc carrying the target user's id and the description text.
 * The id string goes through toLong, so a non-numeric id throws NumberFormatException when
 * parameters are built.
 */
package com.velnomex.kyconsult.module.setting.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpDoctorUpdateUserRemarkDescImpl(private val toUserId: String, private val desc: String) : HttpConsultApi {

    override fun obtainHttpParam(): Map<String, Any> {
        val param = mutableMapOf<String, Any>()
        param["to_user_id"] = toUserId.toLong()
        param["desc"] = desc
        return param
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String = "doctor/remark-user-desc"

}
