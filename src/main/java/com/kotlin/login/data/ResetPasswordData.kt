/*
 * Pairs a ResetPassword result with the status string that accompanies it.
 */
package com.kotlin.login.data

class ResetPasswordData(val result:ResetPassword, val status:String)
