package com.kotlin.login.data

/**
 * access_token and openid are var and can be replaced in place; the other fields are fixed once
 * built.
 */
class WechatAuthData(
    var access_token: String,
    val expires_in: Int,          // access_token 接口调用凭证超时时
    var openid: String,          // 普通用户的标识
    val refresh_token: String,    // accessToken 续期的 refresh_token
    val scope: String,              // 用户授权的作用域
    val unionid: String
)
