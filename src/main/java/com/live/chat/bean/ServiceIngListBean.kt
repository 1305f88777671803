/*
 * Immutable record of one ongoing service order, with its product, price, timing, status and user
 * details, plus a check for the current user.
 */
package com.live.chat.bean

import com.dalnotra.kotlin.user.UserUtils

data class ServiceIngListBean(
    val orderId: String,
    val paidTime: String,
    val popTime: Int,
    val productDesc: String,
    val productImage: String,
    val productPrice: Int,
    val productTitle: String,
    val sort: Long,
    val sourcePaidTime: Long,
    val status: Int,
    val talentId: String,
    val userAliasId: String,
    val userAvatar: String,
    val userNickName: String,
    val productType: String
) {
    /**
     * Uses == on the strings, so it compares ids by value, not by reference.
     */
    fun isSelf(): Boolean {
        return userAliasId == UserUtils.getSelfUserId()
    }
}
