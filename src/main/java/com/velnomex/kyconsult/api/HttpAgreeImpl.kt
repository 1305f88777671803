/*
 * Supplies only the user/firstChatService endpoint name; everything else uses HttpCounsellingApi
 * defaults.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

internal class HttpAgreeImpl : HttpCounsellingApi {
    override fun apiName(): String {
        return "user/firstChatService"
    }


}
