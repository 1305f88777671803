/*
 * Keeps the login screen's Chinese prompt texts, the key names for cached session values and a
 * support-page address in one place.
 */
package com.app.component.constant

/**
 *   desc   : 存放登录页面用到的常量
 */
object LoginModuleStringConstant {

    val ERROR_MOBILE = "请输入正确的手机号"

    /**
     * 当用户号码没有注册的时候，进行提醒
     */
    val NEW_USER_MSG = "该手机号未注册，验证成功后将自动注册并登录"

    /**
     * 手机一键登录
     */
    val MOBILE_FAST_LOGIN = "本机号码一键登录"


    /**
     * 我已阅读并同意
     */
    val READ_AND_AGREE = "我已详细阅读并同意"

    /**
     * 服务条款
     */
    val SEVICE_RULES = "服务条款"

    /**
     * 《用户协议》
     */
    val USER_RULES = "《用户协议》"

    /**
     * 《隐私政策》
     */
    val USER_PRIVACY = "《隐私政策》"


    /**
     * Each value matches its name, so renaming the property is harmless, but editing the string
     * would stop matching entries saved under the old text.
     */
    val CACHE_KY_TOKEN_KEY = "CACHE_KY_TOKEN_KEY"

    val CACHE_OLD_KY_TOKEN_KEY = "CACHE_OLD_KY_TOKEN_KEY"

    val CACHE_KY_IM_SIG_KEY = "CACHE_KY_IM_SIG_KEY"

    val CACHE_USER_ALIAS_ID = "CACHE_USER_ALIAS_ID"
    val CACHE_USER_DISTANCTID = "CACHE_USER_DISTANCTID"

    val CACHE_USER_ID = "CACHE_USER_ID"

    /**
     * The query parameters are fixed inside the literal, so changing any of them means editing
     * this string.
     */
    val WORKER_URL = "https://support.example/client?k=YOUR_QIYU_APP_KEY&wp=1&robotShuntSwitch=0&shuntId=1101408&language=zh-cn"

}
