/*
 * Callback that reports the result of a password reset as a Boolean flag.
 */
package com.kotlin.login.listener

interface ResetPasswordListener {
    fun onPasswordReset(passwordReset: Boolean)
}
