/*
 * User search by keyword through HttpUserApi, not the counselling API; the keyword is the sole
 * parameter and the method is left to that interface.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpUserApi

internal class HttpSearchUserListImpl(val keyWord: String) : HttpUserApi {

    override fun obtainHttpParam(): Map<String, Any?>? = mutableMapOf("keyWord" to keyWord)
    override fun apiName() = "searchUserByKeyWord"
}
