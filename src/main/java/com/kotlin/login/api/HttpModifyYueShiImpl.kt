/*
 * Sends a POST to updateUserAliasShortId that gives a user a new short ID.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 *************************
 * Description: 修改用户短ID
 * userId  用户id
 * newShortId  新用户短id
 *************************
 */
class HttpModifyYueShiImpl(val userId:String,val shortId:String) : HttpLoginApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        // The constructor's shortId travels under the key newShortId, the field named in the
        // header comment, while userId keeps its own name.
        return mutableMapOf("userId" to userId,"newShortId" to shortId)
    }

    override fun apiName(): String {
        return "updateUserAliasShortId"
    }

}
