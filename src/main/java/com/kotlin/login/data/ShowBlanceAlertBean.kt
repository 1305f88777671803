package com.kotlin.login.data

/**
 * *@Describe：会员余额不足提醒开关配置
 */
data class ShowBlanceAlertBean(
    val showBlanceAlert: Boolean, //是否显示余额不足提醒
)
