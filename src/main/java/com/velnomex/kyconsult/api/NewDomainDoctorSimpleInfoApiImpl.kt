/*
 * Describes the "doctorSimpleInfo" counselling request, which sends no parameters and uses the
 * interface's default HTTP method.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

/**
 * 获取医生简要信息
 */
class NewDomainDoctorSimpleInfoApiImpl : HttpCounsellingApi {
    override fun obtainHttpParam(): Map<String, Any> {
        return linkedMapOf<String, Any>()
    }

    override fun apiName(): String {
        return "doctorSimpleInfo"
    }
}
