/*
 * Wraps a login response: a WechatLoginResult payload plus a status string.
 */
package com.kotlin.login.data

data class WechatLoginData(
    val result: WechatLoginResult,
    val status: String
)
