/*
 * Describes one purchasable consult product and formats its display price, optionally halved,
 * without trailing zeros.
 */
package com.velnomex.kyconsult.module.order.data

import com.bralevex.biz_kit.common.utils.AppUtil

data class ConsultProduct(
    val id: String,
    val title: String,
    val consult_seconds: Int,
    /**
     * 单位元宝
     */
    val dot: Int,
    /**
     * 元宝价格（精确到2位小数）
     */
    val dot_show: Float,
    val status: String,
    val recommend: Int,//推荐/特权标记（1推荐 2推荐加急 null无标记）
    val words_limit: Int,
    val words_dot: Int,
    val words_number: Int,
    val vb_id: Long,
    val flags: Int,// '特权标记 1印象2加急 (需要标记可使用$)',
    val consult_type: Int,// '问诊价格类型 1视频2语音3图文异步',
    val type: Int,
) {
    /**
     * Halves the float price when isHalf is set, then trims zeros, so a formatted "12.00" becomes
     * "12".
     */
    fun formatDotShow(isHalf: Boolean) : String {
        val dotShow = if (isHalf) {
            AppUtil.formatNumber(this.dot_show / 2)
        } else {
            AppUtil.formatNumber(this.dot_show)
        }
        return if (dotShow.endsWith(".00")) {
            dotShow.replace(".00", "")
        } else if (dotShow.contains(".") && dotShow.endsWith("0")) {
            dotShow.removeSuffix("0")
        } else {
            dotShow
        }
    }
}
