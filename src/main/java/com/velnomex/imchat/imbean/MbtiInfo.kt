/*
 * Immutable holder for one MBTI result: uList items, ids, bindType and sorce.
 */
package com.velnomex.imchat.imbean

data class MbtiInfo(
    val uList: List<ItemuList>,
    val userExamId: String,
    val userCombinationId: String,
    val bindType: String,
    val aliasId: String,
    val sorce: Int
)
