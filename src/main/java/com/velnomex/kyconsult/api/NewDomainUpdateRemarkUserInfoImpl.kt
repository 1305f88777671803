/*
 * Describes a user request that sends a POST to updateUserAliasRemark. Its four parameters,
 * remarkId, appKey, remark and remarkDesc, are put into the map in that order.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpUserApi

class NewDomainUpdateRemarkUserInfoImpl(
    private val remarkId:String,
    private val appKey:String,
    private val remark:String,
    private val remarkDesc:String
): HttpUserApi {

    override fun obtainHttpParam(): Map<String, Any>? {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["remarkId"] = remarkId
        map["appKey"] = appKey
        map["remark"] = remark
        map["remarkDesc"] = remarkDesc
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        // NewDomainUpdateRemarkImpl sends an identical request with the same four keys.
        return "updateUserAliasRemark"
    }

}
