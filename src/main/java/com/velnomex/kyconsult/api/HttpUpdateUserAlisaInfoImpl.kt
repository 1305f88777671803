/*
 * Builds a POST request named updateUserAliasInfo carrying alias profile fields, each optional and
 * defaulting to null.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpUserApi

class HttpUpdateUserAlisaInfoImpl(
  val name: String? = null,
  val avatar: String? = null,
  val sign: String? = null,
  val birthday: String? = null,
  val sex: Int? = null,
  val area: String? = null,
  val areaCode: String? = null
): HttpUserApi {
  override fun obtainHttpParam(): Map<String, Any?> {
    // All seven keys are always present; an unset field maps to null rather than being left out.
    return mutableMapOf(
      "name" to name,
      "avatar" to avatar,
      "sign" to sign,
      "birthday" to birthday,
      "sex" to sex,
      "area" to area,
      "areaCode" to areaCode
    )
  }

  override fun obtainMethod(): HttpMethod {
    return HttpMethod.POST
  }

  override fun apiName(): String {
    return "updateUserAliasInfo"
  }

}
