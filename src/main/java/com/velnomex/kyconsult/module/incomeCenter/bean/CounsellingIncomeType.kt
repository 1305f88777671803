/*
 * Models one income record and derives its list display text. flag 0 marks a subsidy and type 1 a
 * refund, and together they set the title, the sign and the amount. incomeMoney is in hundredths
 * and is divided by 100 for display. The subsidy texts come from extra and are empty when it is
 * null.
 */
package com.velnomex.kyconsult.module.incomeCenter.bean

import android.content.Context
import androidx.core.content.ContextCompat
import com.velnomex.kyconsult.R
import com.kotlin.ui.widget.utils.TextStyleUtil
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class CounsellingIncomeType(
    val orderId: String?,
    /**
     * 业务类型，0为补贴
     */
    val flag: Int,
    //类型 0正常,1退款
    val type: Int,
    val incomeMoney: Float?,
    val extra: IncomeExtraType?,
    val createdAt: String?
) {

    fun isSubsidy(): Boolean = flag == 0

    fun isRefund(): Boolean = type == 1

    /**
     * Subsidies always count as additions, even when type marks a refund; any other record adds
     * unless it is refunded.
     */
    fun isAdd(): Boolean = isSubsidy() || !isRefund()

    fun getTitle(): String = OrderType.getText(flag) + (if (isRefund()) "-退款" else "")

    /**
     * Example: incomeMoney 12345 with no refund gives "+123.45"; a null incomeMoney gives "+0.00"
     * or "-0.00".
     */
    fun getMoney(): String = (if (isAdd()) "+" else "-") + DecimalFormat(
        "0.00"
    ).format((incomeMoney?: 0f)/100f)

    fun getShowTime(): String = SimpleDateFormat(
        "MM月dd日 HH:mm", Locale.getDefault()
    ).format(getTimeLong(createdAt?:""))

    private fun getTimeLong(time: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // An unparseable or empty createdAt yields 0, so getShowTime formats the epoch start
        // instead of throwing.
        val date: Date? = try { sdf.parse(time) } catch (e: Exception) { null }
        return date?.time ?: 0
    }

    fun getSubsidyRule(): String {
        // 毫秒时长转成两位小时加两位分钟
        fun formatDuration(l: Long?): String {
            if (l == null) return ""
            val s = l / 1000
            val m = s / 60
            val h = m / 60
            val sm = m.rem(60)
            // Example: 5,400,000 ms is 90 minutes, so h is 1 and sm is 30, giving "0130"; hours
            // are not wrapped at 24.
            return "%02d".format(h) + "%02d".format(sm)
        }

        if(extra==null){
            return ""
        }
        return extra.run {
            // price.div(100) keeps the Float fraction, so a price of 150 prints "1.5"; a null
            // price prints 0.
            formatDuration(beginTimeValid) + "-" + formatDuration(endTimeValid) + "在线补贴" + (price?.div(100) ?: 0) + "元/分钟"
        }
    }

    fun getSubsidyMoney(context: Context): CharSequence {
        fun formatClock(time: Long?): String {
            if (time==null) return ""
            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
            return try {
                format.format(time)
            } catch (e: Exception) {
                ""
            }
        }

        if(extra==null){
            return ""
        }
        val middle = "上线" +
                formatClock(extra.doctorOnlineBeginTime) +
                "-下线" +
                formatClock(extra.doctorOnlineEndTime) +
                " 实际补贴"

        val last = "分钟"
        val highlight = extra.minute?.toString() ?: ""
        return TextStyleUtil.getCenterHighlightText(
            middle, last, highlight, ContextCompat.getColor(context, R.color.appThemeOrange)
        )
    }
}
