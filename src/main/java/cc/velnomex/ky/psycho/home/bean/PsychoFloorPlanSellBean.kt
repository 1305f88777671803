/*
 * Holds one plan-sale item and derives its display text: a date range from timestamps in seconds,
 * prices without a trailing .00, and a status label that also depends on is_bought.
 */
package cc.velnomex.ky.psycho.home.bean

import cc.velnomex.ky.psycho.examHome.bean.PlanSellUser
import java.text.SimpleDateFormat

data class PsychoFloorPlanSellBean(
        val id: String?,
        val name: String?,
        private val camp_btime: Long?,
        private val camp_etime: Long?,
        val plan_sell_pay_num: Int?,
        /**
         * 报名用户列表
         */
        val plan_sell_pay_users: List<PlanSellUser?>?,
        /**
         * 低价
         */
        private val min_dot_show: String?,
        /**
         * 原价
         */
        private val min_origin_dot_show: String?,
        /**
         * 标签
         */
        val tag: String?,

        val index_img: String?,
        val vb_count: Long,
        val is_bought: Boolean,

        /**
         * 状态 1：售卖中，2：已下架，3：已售罄
         */
        val spu_status: Int?) {

    fun getTimeScope(): String {
        val format = SimpleDateFormat("yyyy.MM.dd")
        // Seconds are scaled to milliseconds; a null time becomes 0 and formats as the epoch date.
        return "${format.format((camp_btime ?: 0L) * 1000)}-${format.format((camp_etime ?: 0L) * 1000)}"
    }

    fun hasRemark(): Boolean {
        return !tag.isNullOrEmpty()
    }

    fun getDotShow(): String {
        // For example 29.00 shows as 29 while 29.50 is kept; null gives an empty string.
        return min_dot_show?.removeSuffix(".00") ?: ""
    }

    fun getOriginDotShow(): String {
        return min_origin_dot_show?.removeSuffix(".00") ?: ""
    }

    fun getStatusText(): String {
        // Unknown or null status yields an empty label.
        return when (spu_status) {
            1 -> if (is_bought) "已购买" else "立即购买"
            2 -> "已下架"
            3 -> "已售罄"
            else -> ""
        }
    }

    fun isOnSale(): Boolean {
        // Only status 1 counts as on sale.
        return spu_status != null && spu_status == 1
    }
}
