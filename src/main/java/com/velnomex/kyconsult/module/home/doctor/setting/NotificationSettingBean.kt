/*
 * Holds six mutable notification switches, all off by default: likes, followed users' cases,
 * replies, and consult sound, vibration and ringing.
 */
package com.velnomex.kyconsult.module.home.doctor.setting

data class NotificationSettingBean(
    //赞收到提醒
    var praise: Boolean = false,
    //关注的用户发布病例
    var focus: Boolean = false,
    //回复我的病例
    var reply: Boolean = false,
    //接收到咨询消息声音
    var consult_sound: Boolean = false,
    //接收到咨询消息是否震动
    var consult_message_shock: Boolean = false,
    //接收到咨询消息是否响铃
    var consult_message_voice: Boolean = false
)
