/*
 * Pairs a login result with the status string returned alongside it.
 */
package com.kotlin.login.data

class LoginData(
    val result: LoginDataResult,
    val status: String
)
