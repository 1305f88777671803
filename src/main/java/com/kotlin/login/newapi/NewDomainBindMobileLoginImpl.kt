/*
 * Describes a POST to loginMobile carrying code, mobile and countryCode. The mobile number goes
 * through PhoneFormat.format when the map is built. It uses the same endpoint and parameters as
 * NewDomainMobileLoginImpl.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod

//绑定手机号
class NewDomainBindMobileLoginImpl(
    private val code: String,
    private val mobile: String,
    private val countryCode: String
) : HttpLoginApi {
    override fun apiName() = "loginMobile"
    override fun obtainMethod() = HttpMethod.POST

    override fun obtainHttpParam() = mutableMapOf<String, String>().apply {
        put("code", code)
        put("mobile", PhoneFormat.format(mobile))
        put("countryCode", countryCode)
    }
    }
