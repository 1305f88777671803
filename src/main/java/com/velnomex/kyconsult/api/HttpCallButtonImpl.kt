/*
 * Describes a POST to the counselling API's call/button endpoint, sending a doctor alias id and an
 * isForeCall value.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpCallButtonImpl(private val doctorUserAliasId: String, private val isForeCall: Int) :
    HttpCounsellingApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * isForeCall goes into the map as the Int passed in, unconverted.
     */
    override fun obtainHttpParam(): Map<String, *> =
        mutableMapOf("doctorUserAliasId" to doctorUserAliasId, "isForeCall" to isForeCall)


    override fun apiName(): String = "call/button"
}
