/*
 * Pairs an SmsCodeDataResult with the status string that accompanies it.
 */
package com.kotlin.login.data

class SmsCodeData(
    val result: SmsCodeDataResult,
    val status: String
)
