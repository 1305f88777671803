package com.kotlin.login.data

/**
 * 微信刷新 access_token 的返回
 */
class WeChatRefreshData(
    val access_token: String,
    val openid: String
)
