/*
 * Builds the doctorRisk request pairing a doctor id with a user id; both are public and required.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class NewDomainDoctorRiskApiImpl(val doctorId:String,val userId:String):HttpCounsellingApi {
  override fun obtainHttpParam(): Map<String, Any?> {
    return mutableMapOf<String,Any>().apply {
      put("doctorId",doctorId)
      put("userId",userId)
    }
  }

  override fun apiName(): String {
    return "doctorRisk"
  }
}
