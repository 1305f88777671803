/*
 * Has the same eight fields and types as Type1, yet remains a distinct type.
 */
package com.dalnotra.kotlin.commom.bean

data class Type2(
    val card_count: Int,
    val days: Int,
    val finish_time: Int,
    val index: Int,
    val order_id: Long,
    val plan_finish_count: Int,
    val plan_id: Int,
    val study_seconds: Int
)
