/*
 * Holds a talent's profile, live-room and product data as one list entry, and maps its live status
 * to a view-type code through the MultiItem interface.
 */
package com.live.chat.bean

import com.dalnotra.kotlin.commom.MultiItem

/**
 * View-type codes for chat list entries; each entry's getItemType result selects one of these.
 */
const val CHAT_TALENTS = 0
const val CHAT_PRENOTICES = 1

const val CHAT_TITLE = 2

/**
 * Codes need not follow declaration order: the break code is 4 while the living code is 3.
 */
const val CHAT_BREAK = 4

const val CHAT_LIVING = 3

/**
 * Every field has a default, so an instance can be built with any subset of values; fansCount,
 * isSubscribe and level are var and can change after construction.
 */
data class Talent(
    val id: String? = null,
    val shortId: String? = null,
    val nickName: String? = null,
    val unLiveName: String? = null,
    val avatar: String? = null,
    val sex: Int? = null,
    val identity: List<String>? = null,
    var fansCount: Int? = null,
    val zanCount: Int? = null,
    val talentId: String? = null,
    val mainType: String? = null,
    val mainTypeStr: String? = null,
    val cover: String? = null,
    val intro: String? = null,
    val status: String? = null,
    val liveStatus: Int? = null,
    val privateChatStatus: Int? = null,
    val publicChatStatus: Int? = null,
    val roomId: String? = null,
    val orderCount: Int? = null,
    val title: String? = null,
    var isSubscribe: Boolean? = null,
    val roomSetting: RoomSetting? = null,

    val onlineCount: Int? = null,
    val officiallySpeaking: String? = null,
    val subscribeList: List<Subscribe>? = null,

    val productCount: Int? = null,
    val productPrice: Int? = null,
    val productName: String? = null,

    val subscribeBeginTime: Long? = null,
    val isShow: Boolean? = false,

    val productAskCount: Int = 0,
    val productDcsfCount: Int = 0,
    val productJsssfCount: Int = 0,
    var level: Int = 0,


) : MultiItem {

    // Only a live status of exactly 0 maps to the break item; anything else, including null, is shown as living
    override fun getItemType(): Int {
        // For example, a liveStatus of 2 gives 3 and a liveStatus of 0 gives 4.
        return if (liveStatus == null || liveStatus != 0) CHAT_LIVING else CHAT_BREAK
    }
}
