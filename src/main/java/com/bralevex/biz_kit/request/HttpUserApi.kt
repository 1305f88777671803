/*
 * Declares the closed set of "user/" module endpoints; UserDot resolves to "user/user/dot" because
 * its apiName also begins with "user/".
 */
package com.bralevex.biz_kit.request

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

abstract class HttpUserApi private constructor() : CoroutineHttpApi() {

    abstract var apiName: String

    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    override fun obtainAPiModule(): String = "user/"

    override fun obtainApi(): String = obtainAPiModule() + apiName

    class UserDot : HttpUserApi() {

        override var apiName: String = "user/dot"

        /**
         * No query parameters are sent.
         */
        override fun obtainHttpParam(): MutableMap<String, Any>? = null
    }
}
