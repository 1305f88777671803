/*
 * Builds a POST request at service/close with three required string values.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class NewDomainCloseServiceApiImpl(private val serviceId:String,private val appItemKey:String,private val closeType:String):HttpCounsellingApi {
  override fun obtainHttpParam(): Map<String, Any?> {
    return mutableMapOf<String,Any>().apply {
      // All three values are non-null and always sent; the map keeps insertion order serviceId,
      // closeType, appItemKey, unlike the constructor order.
      put("serviceId",this@NewDomainCloseServiceApiImpl.serviceId)
      put("closeType",this@NewDomainCloseServiceApiImpl.closeType)
      put("appItemKey",this@NewDomainCloseServiceApiImpl.appItemKey)
    }
  }

  override fun obtainMethod(): HttpMethod {
    return HttpMethod.POST
  }

  override fun apiName(): String {
    return "service/close"
  }
}
