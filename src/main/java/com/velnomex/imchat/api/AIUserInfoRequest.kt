/*
 * Names the "tarot/user-info" endpoint, overriding neither method nor parameters.
 */
package com.velnomex.imchat.api

import com.kotlin.net.module.HttpMoonApi

class AIUserInfoRequest : HttpMoonApi {

    override fun apiName(): String {
        return "tarot/user-info"
    }
}
