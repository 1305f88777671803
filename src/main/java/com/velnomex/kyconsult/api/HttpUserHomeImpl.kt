/*
 * Requests a user's home data by user id over the coroutine HTTP base class.
 */
package com.velnomex.kyconsult.api

import com.dalnotra.kotlin.http.CoroutineHttpApi

class HttpUserHomeImpl(private val userId: String):CoroutineHttpApi() {
  override fun obtainApi(): String {
    // Yields "community/user/home" from the module prefix.
    return obtainAPiModule()+"user/home"
  }

  override fun obtainHttpParam(): Map<String, Any?> {
    return mutableMapOf<String,Any>().apply {
      put("user_id",userId)
    }
  }

  override fun obtainAPiModule(): String {
    return "community/"
  }
}
