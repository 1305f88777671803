/*
 * Holds a room's settings, status flags, occupants and question product as one value object, with
 * some fields mutable in place.
 */
package com.live.chat.bean

import com.live.chat.LiveUser
import unnamed.QuestionProduct

/**
 * Data-class equality covers the var fields and the contents of mikeList, so changing them changes
 * equals and hashCode; mikeStartTime is 0 when omitted, and mikeVip and mikeAssistant may be null.
 */
data class RoomInfoBean(
    val notice: String,
    val assistant: Int,
    val serviceAgreementUrl: String,
    val channelName: String,
    val roomId: String,
    val roomTitle: String,
    val mainType: String?,
    var speakStatusGlobal: Int,
    var serviceStatus: Int,
    var applyStatus: Int,
    var privateStatus: Int,
    val user: LiveUser,
    val mikeAdmin: LiveUser,
    val mikeVip: LiveUser?,
    val mikeAssistant: LiveUser?,
    val mikeStartTime: Long = 0,
    val backgroundImage: String,
    val seat: Int,
    val imGroupId: String,
    val mikeList: MutableList<LiveUser>,
    var welcomeContent: String?,
    var backgroundText: String?,
    val question:String?,
    val questionSkuId:String?,
    val questionCount:Int,
    val questionSkuInfo: QuestionProduct,
)
