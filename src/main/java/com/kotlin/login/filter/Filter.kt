/*
 * Holds intent action strings for the login pages and events, kept in a companion object so they
 * are read as Filter.QUIT_PAGE and so on.
 */
package com.kotlin.login.filter

class Filter {
    companion object {
        val QUIT_PAGE = "android.intent.action.QuitPage"//页面退出
        val MOBILE_LOGIN = "android.intent.action.MobileLogin"//手机号登录
        val MOBILE_CODE = "android.intent.action.MobileCode"//手机号验证码
        val MESSAGE_CODE = "android.intent.action.MessageCode"//短信验证码登录
        val WECHAT_AUTH = "android.intent.action.WechatAuth"//微信授权
        val BIND_MOBILE = "android.intent.action.BindMobile"//绑定手机号
        val PASSWORD_LOGIN = "android.intent.action.PasswordLogin"//账号密码登录
        /**
         * The action text reads RestPassword, so code matching it should use this constant.
         */
        val RESET_PASSWORD = "android.intent.action.RestPassword"//重置密码
        val WEB_AGREE = "android.intent.action.WebAgree"//协议页面
    }
}
