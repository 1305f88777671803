/*
 * Holds eight required numeric plan fields, where order_id is Long and the rest are Int.
 */
package com.dalnotra.kotlin.commom.bean

data class Type1(
    val card_count: Int,
    val days: Int,
    val finish_time: Int,
    val index: Int,
    val order_id: Long,
    val plan_finish_count: Int,
    val plan_id: Int,
    val study_seconds: Int
)
