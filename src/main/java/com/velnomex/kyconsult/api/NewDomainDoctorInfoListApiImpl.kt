/*
 * Builds a POST request named getDoctorImInfoList for several doctor alias ids at once.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class NewDomainDoctorInfoListApiImpl(private val doctorUserAliasIds: List<String>):HttpCounsellingApi {
  override fun obtainHttpParam(): Map<String, Any?> {
    return mutableMapOf<String,Any>().apply {
      // The whole list goes in as one value, even when empty.
      put("doctorUserAliasIds",doctorUserAliasIds)
    }
  }

  override fun obtainMethod(): HttpMethod {
    return HttpMethod.POST
  }

  override fun apiName(): String {
    return "getDoctorImInfoList"
  }
}
