/*
 * Describes a GET call to letter/index with offset and limit paging, plus an optional doctor_id
 * parameter.
 */
package com.velnomex.kyconsult.module.mailbox.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpConsultUserMailListImpl(
    val offset:Int,
    val limit:Int = 10,
    val doctorId:Int? = null
):HttpConsultApi {

    override fun obtainHttpParam():Map<String,*> {
        val params = LinkedHashMap<String,Any>()
        params["offset"] = offset
        params["limit"] = limit
        // doctor_id is added only for a non-null doctorId, so by default the map holds just offset
        // and limit.
        doctorId?.let { params["doctor_id"] = it }
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun apiName(): String {
        return "letter/index"
    }
}
