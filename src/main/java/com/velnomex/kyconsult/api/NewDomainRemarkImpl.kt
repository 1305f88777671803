/*
 * Describes a user request that fetches remark user info with GET, sending remarkId and appKey as
 * its two parameters.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpUserApi

class NewDomainRemarkImpl (
    private val remarkId:String,
    private val appKey:String,
): HttpUserApi {

    override fun obtainHttpParam(): Map<String, Any>? {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["remarkId"] = remarkId
        map["appKey"] = appKey
        return map
    }

    override fun obtainMethod(): HttpMethod {
        // This is a lookup, so it uses GET. The update-remark requests send the same two keys with
        // POST.
        return HttpMethod.GET
    }

    override fun apiName(): String {
        return "getRemarkUserInfo"
    }

}
