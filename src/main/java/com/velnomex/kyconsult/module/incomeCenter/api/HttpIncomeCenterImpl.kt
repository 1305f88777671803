/*
 * Describes the doctor/incomeList request: year and month are sent joined as "year-month" without
 * zero padding, plus offset and limit for paging.
 */
package com.velnomex.kyconsult.module.incomeCenter.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpIncomeCenterImpl(
    val year: Int,
    val month: Int,
    val offset: Int,
    val limit: Int
) : HttpCounsellingApi {

    override fun apiName(): String = "doctor/incomeList"

    override fun obtainHttpParam(): Map<String, Any> =
        mutableMapOf("month" to "$year-$month", "offset" to offset, "limit" to limit)

}
