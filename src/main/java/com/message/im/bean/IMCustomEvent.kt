/*
 * Immutable holder of event values; every field is nullable, so any value the event lacks stays
 * null.
 */
package com.message.im.bean

/**
 * The generated equals compares the IntArray tags by reference, not by contents.
 */
data class IMCustomEvent(
    val orderId: String?,
    val num: Int?,
    val serviceUserAliasId: String?,
    val consultOrderCommentTags: IntArray?,
    val content: String?,
    val score: Int?,
    val endTime: Long?,
    val payment: Int?,
    val seconds: Int?,
    val doctorNickName: String?,
    val doctorAvatar: String?,
    val doctorAliasId: String?,
    val nickName: String?,
    val avatar: String?,
    val balance: Int?,
    val consultSeconds: Int?,
    val type: String?,
    val time: Long?,
)
