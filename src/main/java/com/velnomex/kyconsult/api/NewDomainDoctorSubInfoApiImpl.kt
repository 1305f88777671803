/*
 * Describes the "doctor/sub/info" counselling request for one user. It sends only that user's
 * alias ID and uses the interface's default HTTP method.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

/**
 * 获取医生详细信息
 *  @param userAliasId    用户唯一标识(必填)
 */
class NewDomainDoctorSubInfoApiImpl(private val userAliasId:String) : HttpCounsellingApi {
    override fun obtainHttpParam(): Map<String, Any> {
        val map = linkedMapOf<String, Any>()
        map["userAliasId"] = userAliasId
        return map
    }

    override fun apiName(): String {
        return "doctor/sub/info"
    }
}
