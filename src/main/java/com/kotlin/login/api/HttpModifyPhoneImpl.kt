/*
 * Sends a POST to updateUserMobile with the new mobile, country code and verification code. Unlike
 * the login requests, the mobile goes out as given, without PhoneFormat.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 *************************
 * Description: 修改手机号
 * mobile  手机号码
 * countryCode  国际电话区号
 * code  验证码
 *************************
 */
class HttpModifyPhoneImpl(val mobile:String,val countryCode:String,val code:String) : HttpLoginApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        return mutableMapOf("mobile" to mobile,"countryCode" to countryCode,"code" to code)
    }

    override fun apiName(): String {
        return "updateUserMobile"
    }

}
