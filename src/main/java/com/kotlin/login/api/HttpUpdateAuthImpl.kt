/*
 * Builds the POST for "userLoginMobileWeChat", joining a phone number and code with WeChat profile
 * fields. Those fields default to what WeChatLogin.userInfo holds when the object is constructed,
 * or to null if it holds nothing.
 */
package com.kotlin.login.api

import com.kotlin.login.otherlogin.WeChatLogin
import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod

class HttpUpdateAuthImpl(
    val mobile: String,
    val code: String,
    val country_code: String,
    val unionid: String? = WeChatLogin.userInfo?.unionid,
    val openid: String? = WeChatLogin.userInfo?.openid,
    val sex: String? = WeChatLogin.userInfo?.sex,
    val nickname: String? = WeChatLogin.userInfo?.nickname,
    val avatar: String? = WeChatLogin.userInfo?.headimgurl,
    val type: String = "0"
) : HttpLoginApi {
    override fun obtainHttpParam(): Map<String, String?> {
        return mutableMapOf<String, String?>().also {
            // Only the mobile number passes through PhoneFormat.format; every other value goes in
            // as given, nulls included.
            it["mobile"] = PhoneFormat.format(mobile)
            it["unionid"] = unionid
            it["openid"] = openid
            it["code"] = code
            // The key is "countryCode" even though the property is country_code.
            it["countryCode"] = country_code
            it["sex"] = sex
            it["nickname"] = nickname
            // The avatar default comes from headimgurl.
            it["avatar"] = avatar
            it["type"] = type
        }
    }

    override fun obtainMethod() = HttpMethod.POST

    override fun apiName() = "userLoginMobileWeChat"
}
