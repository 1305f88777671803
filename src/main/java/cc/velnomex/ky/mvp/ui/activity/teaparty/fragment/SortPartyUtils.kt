/*
 * Builds the list of bookable tea-party days from the months and days in a PartyDateBean, starting
 * at the current day. It also turns a yyyy-MM-dd string into a short label relative to today.
 * sortDate reads the time from the device clock when ServerUtil.isDebug() is true and from
 * HttpConfig.obtainTimeStamp() otherwise, while showSortDayStr always uses the HttpConfig
 * timestamp.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment

import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.DateResult
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyDateBean
import com.dalnotra.kotlin.utils.ServerUtil
import com.kotlin.net.HttpConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object SortPartyUtils {
    fun sortDate(partyDateBean: PartyDateBean): List<String> {
        val result = ArrayList<String>()
        // Month key in yyyy-MM form, matched against each DateResult.date to find the current
        // month.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM")
        val instance = Calendar.getInstance()
        val date: Date = if (ServerUtil.isDebug()) Date() else Date(HttpConfig.obtainTimeStamp())
        instance.time = date
        val hourOfDay = instance.get(Calendar.HOUR_OF_DAY)
        val format = simpleDateFormat.format(date)
        val day = instance.get(Calendar.DAY_OF_MONTH)
        val list: List<DateResult> = partyDateBean.result.list
        if (hourOfDay < 3) {
            //如果当前时间在凌晨3点前，说明前一天的茶会也要可以预约
            val fmt = SimpleDateFormat("yyyy-MM-dd")
            // Steps back 86400000 ms, one day, so that before 03:00 the previous day is offered
            // first.
            val yesterday = Date(date.time - 86400000)
            val yesterdayStr = fmt.format(yesterday)
            result.add(yesterdayStr)
        }
        for (dateResult in list) {
            val daysList: List<Int> = dateResult.days
            if (dateResult.date == format) {
                for (d in daysList) {
                    val dt: Int = d.toInt()
                    // In the current month only today and later days are kept; for example, on the
                    // 10th the days 8, 10 and 12 give 10 and 12.
                    if (dt >= day) {
                        //将当前月份中的日期和当前日期比较
                        if (result.size >= 4) { return result }
                        // Caps the list: when the hour is above 3 it stops at three entries,
                        // otherwise at four.
                        if (result.size >= 3) {
                            if (hourOfDay > 3) { return result }
                        }
                        // Pads single-digit days, so day 5 becomes -05 and every entry reads
                        // yyyy-MM-dd.
                        if (dt < 10) {
                            result.add(dateResult.date + "-0" + dt)
                        } else {
                            result.add(dateResult.date + "-" + dt)
                        }
                    }
                }
            } else {
                // Months other than the current one are added in full, from their first listed
                // day, until the cap is reached.
                for (dt in daysList) {
                    if (result.size >= 4) { return result}
                    if (result.size >= 3) {
                        if (hourOfDay > 3) { return result }
                    }
                    if (dt < 10) {
                        result.add(dateResult.date + "-0" + dt)
                    } else {
                        result.add(dateResult.date + "-" + dt)
                    }
                }
            }
        }
        return result
    }

    /**
     * Labels the day as today, yesterday, tomorrow or the day after, using one-day offsets of 24 ×
     * 3600 × 1000 ms. Any other date shows only its MM-dd part with a dot, so 03-07 becomes 03.07.
     * Input shorter than five characters makes substring throw.
     */
    fun showSortDayStr(format: String): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        val todayStr = fmt.format(Date(HttpConfig.obtainTimeStamp()))
        val oneDay = (24 * 3600 * 1000).toLong()
        val tomorrowStr = fmt.format(Date(HttpConfig.obtainTimeStamp() + oneDay))
        val yesterdayStr = fmt.format(Date(HttpConfig.obtainTimeStamp() - oneDay))
        val afterTomorrowStr = fmt.format(Date(HttpConfig.obtainTimeStamp() + oneDay * 2))
        return if (format == todayStr) "今天"
        else if (format == yesterdayStr) "昨天"
        else if (format == tomorrowStr) "明天"
        else if (format == afterTomorrowStr) "后天"
        else format.substring(format.length - 5, format.length).replace("-", ".")
    }
}
