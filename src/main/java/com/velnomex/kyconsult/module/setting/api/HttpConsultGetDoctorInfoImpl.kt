/*
 * Builds the user/info request under HttpUserApi, always sending with-archive set to 1 as its only
 * parameter.
 */
package com.velnomex.kyconsult.module.setting.api

import com.velnomex.kyconsult.common.api.HttpUserApi

class HttpConsultGetDoctorInfoImpl : HttpUserApi {

    override fun obtainHttpParam(): Map<String, Any> {
        val param = mutableMapOf<String, Any>()
        param["with-archive"] = 1
        return param
    }

    override fun apiName(): String = "user/info"
}
