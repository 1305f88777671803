package com.bralevex.biz_kit.pay.bean

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Pattern only, so formatting uses the device's default locale and time zone.
 */
val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")// 格式化时间

/**
"id"
"user_id"
"admin_id" 管理员id
"coupon_id" 优惠券id
"coupon_validity_btime" 优惠券开始时间，时间戳
"coupon_validity_etime" 优惠券结束时间，时间戳
"type" 优惠券类型：1、余额，2、问诊
"is_deleted" 是否已删除：0、未删除，1、已删除
"is_use"
"use_status" 使用状态: 0、待激活，1、可使用，2、使用过  ,-1 无效
"use_status_show"
"use_time" 使用时间
"created_at"
"updated_at"
"admin_name" 领取管理人
"h5_can_use" 是否可用h5使用
"coupon" 优惠券
 */
data class KYMyCounponBean(
    val admin_id: Long,
    val admin_name: String,
    val coupon: Coupon,
    val coupon_id: Long,
    val coupon_validity_btime: Long,
    val coupon_validity_etime: Long,
    val created_at: String,
    val h5_can_use: Int,
    val id: Long,
    val is_deleted: Int,
    val is_use: Int,
    val type: Int,
    val updated_at: String,
    val use_status: Int,
    val use_status_show: String,
    val use_time: Long,
    val user_id: Long
) {
    // Shows the validity range as "start-end". The timestamps are in seconds and are multiplied by
    // 1000 for Date, so 1000 becomes 1000000 ms.
    fun formatTime(): String {
        return "${dateFormat.format(Date(coupon_validity_btime * 1000))}-${
            dateFormat.format(
                Date(coupon_validity_etime * 1000)
            )
        }"
    }
}
