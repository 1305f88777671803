/*
 * Holds the priced outcome of an order calculation: integer amounts for arithmetic and
 * preformatted strings for display.
 */
package com.velnomex.kyconsult.module.order.data

data class ConsultOrderCalcResult(
    /**
     * 最终计算得出的消耗元宝
     */
    val dot: Int,
    /**
     * 加急或者优惠折扣前，计算得出的消耗元宝
     */
    val total_dot: Int,
    /**
     * 总订单金额元
     */
    val origin_dot_show: String,
    /**
     * 订单优惠使用E币
     */
    val left_dot_show: String,
    /**
     * 加急费用
     */
    val sub_dot_show: String,
    val total_dot_show: String,
    /**
     * 用户实付金额元
     */
    val dot_show: String
)
