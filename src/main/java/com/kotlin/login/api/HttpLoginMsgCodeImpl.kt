/*
 * Describes the POST request for logging in with an SMS verification code.
 */
package com.kotlin.login.api

import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod

class HttpLoginMsgCodeImpl(
    val msgCode: String,
    val mobile: String,
    val countryCode: String

) : HttpLoginApi {

    override fun apiName() = "loginMobile"

    override fun obtainMethod() =HttpMethod.POST

    /**
     * Only the mobile number is reformatted through PhoneFormat.format; the code and country code
     * are sent exactly as given.
     */
    override fun obtainHttpParam()= mapOf(
        "code" to msgCode,
        "mobile" to PhoneFormat.format(mobile),
        "countryCode" to countryCode
        )
}
