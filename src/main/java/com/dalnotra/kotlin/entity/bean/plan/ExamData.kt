/*
 * Serializable payload nested in Exam: two image strings, an order count and two price display
 * strings.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class ExamData(
    val mp_img: String,
    val operation_img: String,
    val order_count: Int,
    val origin_price_show: String,
    val price_show: String,
) : Serializable
