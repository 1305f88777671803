/*
 * Groups eight numeric fields into one immutable value, where order_id is the only Long and the
 * rest are Int.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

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
