/*
 * Pairs the sending and receiving accounts with block and subscription flags.
 */
package com.velnomex.imchat.bean

data class TalentChatInfoBean(
    val isBlocked: Boolean,
    val fromAccount: Account,
    val isSubscribe: Boolean,
    val toAccount: Account
)
