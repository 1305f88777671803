/*
 * Groups string constants in a companion object so they read as ParamsKey.mobile without an
 * instance; each value is identical to its property name.
 */
package com.kotlin.login.constant

class ParamsKey {
    companion object {
        val cacheMobileCountryCode = "cacheMobileCountryCode"
        val cacheLoginMobile = "cacheLoginMobile"
        val url = "url"
        val countryCode = "countryCode"
        val wechatCode ="wechatCode"
        val mobile ="mobile"
        val unionid ="unionid"
        val openid ="openid"
        val messageType ="messageType"
        val sex ="sex"
        val type ="type"
        val finish ="finish"
        val paramKey ="paramKey"
    }
}
