/*
 * Groups chat info, talent info, a reply, optional suggested questions and nextId.
 */
package com.velnomex.imchat.bean

data class AIChatInfoBean(
    val chatInfo: ChatInfo,
    val recommendQuestion: MutableList<String>?,
    val reply: String,
    val talentInfo: TalentInfo,
    val nextId :Long
)
