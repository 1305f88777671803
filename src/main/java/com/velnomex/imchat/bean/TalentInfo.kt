/*
 * Plain data holder for one talent's profile, with onlineStatus kept as text.
 */
package com.velnomex.imchat.bean

data class TalentInfo(
    val appItemKey: String,
    val avatar: String,
    val introduction: String,
    val nickname: String,
    val onlineStatus: String,
    val serviceCount: Int,
    val talentId: String
)
