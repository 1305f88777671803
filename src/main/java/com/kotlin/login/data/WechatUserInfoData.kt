/*
 * Holds a non-null user profile whose field names are lowercase keys; privilege is a list of
 * untyped Any items.
 */
package com.kotlin.login.data

class WechatUserInfoData(
    val city: String,
    val country: String,
    val headimgurl: String,
    val language: String,
    val nickname: String,
    val openid: String,
    val privilege: List<Any>,
    val province: String,
    val sex: String,
    val unionid: String
)
