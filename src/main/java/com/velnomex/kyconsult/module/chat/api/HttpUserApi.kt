/*
 * Describes user endpoints for the coroutine HTTP layer, where the base class joins "user/" to
 * each subclass's path tail. Both requests here are GET and send no parameters.
 */
package com.velnomex.kyconsult.module.chat.api

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

sealed class HttpUserApi : CoroutineHttpApi() {
    override fun obtainApi(): String = obtainAPiModule() + apiName

    override fun obtainAPiModule(): String {
        return "user/"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    abstract var apiName: String

    class UserDot : HttpUserApi() {
        override var apiName: String = "user/dot"

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }

    //用户信息
    class BaseInfo(var userId: Long) : HttpUserApi() {
        /**
         * The path is built once at construction. For userId 42 it becomes "user/" +
         * "user/42/base-info", and changing userId afterwards does not rebuild it.
         */
        override var apiName: String = "user/$userId/base-info"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.GET
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }
}
