/*
 * Pairs a nullable total with a nullable list of talents; both default to null.
 */
package com.live.chat.bean

data class TalentList(
    val total: Int? = null,
    val list: List<Talent>? = null //主持人列表
)
