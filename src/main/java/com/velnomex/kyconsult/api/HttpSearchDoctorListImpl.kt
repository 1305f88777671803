/*
 * Doctor search by keyword, which is sent as the sole parameter; the request method is left to
 * HttpCounsellingApi.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

internal class HttpSearchDoctorListImpl(val keyWord: String) : HttpCounsellingApi {

    override fun obtainHttpParam(): Map<String, Any?>? = mutableMapOf("keyWord" to keyWord)
    override fun apiName() = "searchDoctorList"
}
