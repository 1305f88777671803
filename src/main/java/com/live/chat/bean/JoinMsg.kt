/*
 * Holds room join state, with LiveUser values for admin, mike list and user.
 */
package com.live.chat.bean

import com.live.chat.LiveUser

/**
 * Five fields have defaults and may be omitted; copy() shares the same mutable mikeList.
 */
data class JoinMsg(
    val applyStatus: Int,
    val channelName: String,
    val mikeAdmin: LiveUser,
    val mikeList: MutableList<LiveUser>,
    val mikeStartTime: Long = 0,
    val mikeVip: LiveUser? = null,
    val notice: String?=null,
    val roomId: String,
    val roomTitle: String,
    val seat: Int = 0,
    val serviceAgreementUrl: String,
    val serviceStatus: Int,
    val speakStatusGlobal: Int,
    val privateStatus: Int,
    val user: LiveUser,
    val welcomeContent: String = "", //欢迎语
)
