/*
 * Flags for an SMS code request, plus a mock string and a send_number string.
 */
package com.kotlin.login.data

data class SmsCodeDataResult(
    val exist: Boolean,//是否注册
    val mock: String,
    val send: Boolean,
    val send_number: String,
    val drag_when_next: Boolean//去注册的时候是否要弹图形验证码
)
