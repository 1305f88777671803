/*
 * Requests call/pop with the doctor alias id; because obtainMethod is not overridden, the HTTP
 * method is the interface's default.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpCallPopImpl(private val doctorUserAliasId: String) : HttpCounsellingApi {

    override fun obtainHttpParam(): Map<String, *> =
        mutableMapOf("doctorUserAliasId" to doctorUserAliasId)

    override fun apiName(): String = "call/pop"
}
