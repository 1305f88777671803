/*
 * Requests doctor/details with doctorAliasId as its parameter, using the interface's default HTTP
 * method.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpDetailsImpl(private val doctorAliasId: String? = null):HttpCounsellingApi{

    /**
     * If no id is given, the map still holds the key, with a null value.
     */
    override fun obtainHttpParam(): Map<String, *> =
        mutableMapOf("doctorAliasId" to doctorAliasId)

    override fun apiName(): String = "doctor/details"
}
