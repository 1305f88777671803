/*
 * Login payload carrying token, user_id and registration as non-null strings.
 */
package com.kotlin.login.data

data class WechatLoginResult(
    val token: String,
    val user_id: String,
    val registration: String
)
