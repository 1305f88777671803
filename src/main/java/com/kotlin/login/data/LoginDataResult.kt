/*
 * Holds a login token, its user, the user id and a registration integer.
 */
package com.kotlin.login.data

data class LoginDataResult(
    val registration: Int,
    val token: String,
    val user: User,
    val user_id: Long
)
