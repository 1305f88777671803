/*
 * Carries the integer changed field from a password reset result.
 */
package com.kotlin.login.data

data class ResetPassword(val changed: Int,)
