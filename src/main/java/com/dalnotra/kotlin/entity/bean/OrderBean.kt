package com.dalnotra.kotlin.entity.bean

import com.dalnotra.kotlin.base.BaseBean

/**
 * desc：订单信息
 */
data class OrderBean(
        val context: Context,
        val created_at: String,
        val discount_type: Any,
        val dot: Int,
        val dot_show: String,
        val id: Long,
        val platform: Int,
        val product_id: Int,
        val product_type: Int,
        val status: Int,
        val system: Int,
        val total_fee: Int,
        val updated_at: String,
        val user_id: Long
) : BaseBean()
