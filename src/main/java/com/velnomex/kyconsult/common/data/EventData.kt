package com.velnomex.kyconsult.common.data

/**
 * Every field is non-null. `extra` is untyped, so it must be cast before use.
 */
data class EventData(
    val extra: Any,
    // 评论对象
    val comment: CommentData,
    // 其他处理状态(中途离开、挂断)
    val status: Int,
    val doctor_reported: Boolean,
    // 订单 ID
    var order_id: Long,
    // user 对象
    var user: EventUser,
    // 提示信息
    var message: String,
    // 中途离开,挂断
    var close_type: Int
)
