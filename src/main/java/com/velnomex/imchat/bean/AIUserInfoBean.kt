/*
 * Immutable user record holding alias and user ids plus integer tarot counters.
 */
package com.velnomex.imchat.bean

data class AIUserInfoBean(
    val aliasId: String,
    val beginningTarotCount: Int,
    val canReceiveBeginningTarot: Int,
    val lifeTarotCount: Int,
    val loveTarotCount: Int,
    val userId: String
)
