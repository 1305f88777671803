/*
 * Builds the chatInfo request; with no obtainMethod override, the interface's default method
 * applies.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class NewDomainChatInfoApiImpl(private val userAliasId: String?, private val orderId: String? = null):HttpCounsellingApi {
  override fun obtainHttpParam(): Map<String, Any?> {
    return mutableMapOf<String,Any>().apply {
      // Null ids are skipped, so orderId null gives a map holding only userAliasId.
      this@NewDomainChatInfoApiImpl.userAliasId?.let { put("userAliasId",it) }
      this@NewDomainChatInfoApiImpl.orderId?.let { put("orderId",it) }
    }
  }

  override fun apiName(): String {
    return "chatInfo"
  }
}
