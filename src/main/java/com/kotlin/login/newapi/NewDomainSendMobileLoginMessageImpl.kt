/*
 * Builds the request that sends a login verification code, a POST to sendMobileCodeLogin with the
 * formatted mobile and the country code.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod

/**
 * 给手机号发送验证码，用于登录
 */
class NewDomainSendMobileLoginMessageImpl(private val mobile: String, private val countryCode:String):
    HttpLoginApi {

    /**
     * linkedMapOf keeps mobile before countryCode; countryCode is passed unformatted.
     */
    override fun obtainHttpParam(): Map<String, String>? = linkedMapOf("mobile" to PhoneFormat.format(mobile),   "countryCode" to countryCode)

    override fun obtainMethod(): HttpMethod  = HttpMethod.POST

    override fun apiName(): String = "sendMobileCodeLogin"

}
