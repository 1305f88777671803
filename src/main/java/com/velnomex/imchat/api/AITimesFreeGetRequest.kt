/*
 * Issues a POST to "tarot/receive" and defines no request parameters itself.
 */
package com.velnomex.imchat.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi

class AITimesFreeGetRequest:HttpMoonApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "tarot/receive"
    }
}
