/*
 * One add-time option offered for a consult order.
 */
package com.bralevex.biz_kit.pay.bean

data class KYPayConsultAddTimeProduct(
    val vb_id: Long,
    val title: String,
    val dot: Long
) {
    /**
     * dot is in cents, so 1999 shows as ￥19.99.
     */
    fun getDotShow(): String {
        return String.format("￥%.2f", dot / 100.0f)
    }

}
