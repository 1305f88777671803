/*
 * Sends the mobile number and country code to "changeMobileSendCode"; unlike its neighbours, it
 * does not override obtainMethod.
 */
package com.kotlin.login.api

class HttpVerificationCodeImpl(val mobile: String, val countryCode: String) : HttpLoginApi {

    override fun obtainHttpParam(): Map<String, Any> {
        return mutableMapOf<String, Any>().also { map ->
            map["mobile"] = mobile
            map["countryCode"] = countryCode
        }
    }

    override fun apiName(): String = "changeMobileSendCode"
}
