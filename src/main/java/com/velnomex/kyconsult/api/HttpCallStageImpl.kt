/*
 * Names only the call/stage endpoint and inherits the interface's default method and parameters.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpCallStageImpl : HttpCounsellingApi {

    override fun apiName(): String = "call/stage"
}
