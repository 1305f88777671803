/*
 * Builds a POST to "give/freeMessage" that grants a user free consultations. It sends the user's
 * alias ID and the number to grant.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

/**
 * 赠送免费咨询数接口
 * @param userAliasId   用户唯一标识(必填)
 * @param num           赠送的免费咨询数
 */
class NewDomainGiveFreeMsgApiImpl(private val userAliasId:String,private val num:String = "3") :
    HttpCounsellingApi {
    override fun obtainHttpParam(): Map<String, Any> {
        val map = linkedMapOf<String, Any>()
        map["userAliasId"] = userAliasId
        // Because num is a String, the count is sent as text; when no count is passed it is "3".
        map["num"] = num
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "give/freeMessage"
    }
}
