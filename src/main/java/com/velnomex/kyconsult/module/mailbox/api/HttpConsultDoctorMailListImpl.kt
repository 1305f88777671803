/*
 * Describes a GET call to doctor/letter-list that sends offset and limit as paging parameters,
 * returned through the three HttpConsultApi overrides.
 */
package com.velnomex.kyconsult.module.mailbox.api

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

/**
 * limit defaults to 10, so HttpConsultDoctorMailListImpl(20) sends offset=20 and limit=10.
 */
class HttpConsultDoctorMailListImpl(val offset: Int, val limit: Int = 10): HttpConsultApi {
   override fun obtainHttpParam(): Map<String,*>{
        val params = LinkedHashMap<String,Any>()
        params["offset"] = offset
        params["limit"] = limit
        return params
    }

   override fun obtainMethod(): HttpMethod{
        return HttpMethod.GET
    }

    override fun apiName(): String {
        return "doctor/letter-list"
    }
}
