/*
 * Describes a POST to loginMobile with code, mobile and countryCode. PhoneFormat.format is applied
 * to mobile each time obtainHttpParam builds the map, so the constructor keeps the raw number.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod

class NewDomainMobileLoginImpl(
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
