/*
 * Builds the doctor/info request for one alias id, using the interface's default method since
 * obtainMethod is not overridden.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class NewDomainDoctorInfoApiImpl(private val userAliasId: String):HttpCounsellingApi {
  override fun obtainHttpParam(): Map<String, Any?> {
    return mutableMapOf<String,Any>().apply {
      put("userAliasId",userAliasId)
    }
  }

  override fun apiName(): String {
    return "doctor/info"
  }
}
