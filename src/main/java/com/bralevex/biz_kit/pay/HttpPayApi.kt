/*
 * Describes the user-module pay HTTP request for fetching a user's base info by id, built with
 * GET, no parameters and a path made from the module prefix plus apiName.
 */
package com.bralevex.biz_kit.pay

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

sealed class HttpPayApi : CoroutineHttpApi() {
    override fun obtainApi() = obtainAPiModule() + apiName
    override fun obtainMethod() = HttpMethod.GET
    override fun obtainAPiModule() = "user/"
    abstract var apiName: String

    class BaseInfo(var userId: Long) : HttpPayApi() {
        override var apiName = "user/$userId/base-info"
        override fun obtainMethod() = HttpMethod.GET
        override fun obtainHttpParam(): Map<String, *>? = null
    }
}
