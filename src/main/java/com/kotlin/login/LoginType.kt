/*
 * Lists the login methods, each carrying a display label in desc.
 */
package com.kotlin.login

enum class  LoginType(val desc: String = ""){
    ALIYUN("本机号码一键登录"),
    MOBILE("验证码登录"),
    OTHERAPP_WECHAT("微信"),
    PASSWORD("账号密码登录"),
    RESET_PASSWORD("重置密码"),
}
