/*
 * Builds a POST request at doctor/trigger/autoReply carrying one doctor alias id.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class NewDomainAutoReplyApiImpl(private val doctorUserAliasId: String):HttpCounsellingApi {
  override fun obtainHttpParam(): Map<String, Any?> {
    return mutableMapOf<String,Any>().apply {
      // The labelled this names the class field; inside apply the plain receiver is the map.
      put("doctorUserAliasId",this@NewDomainAutoReplyApiImpl.doctorUserAliasId)
    }
  }

  override fun obtainMethod(): HttpMethod {
    return HttpMethod.POST
  }

  override fun apiName(): String {
    return "doctor/trigger/autoReply"
  }
}
