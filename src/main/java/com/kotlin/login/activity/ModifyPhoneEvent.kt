package com.kotlin.login.activity

/**
 * 修改手机号码事件
 */
data class ModifyPhoneEvent(val countryCode: String, val phone: String)
