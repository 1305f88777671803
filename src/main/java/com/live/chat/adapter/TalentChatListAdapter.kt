package com.live.chat.adapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Uses inclusive local-day ranges for today, tomorrow and the day after. A day is 24 * 3600000 =
 * 86,400,000 ms, so the day after starts 172,800,000 ms after today's midnight.
 */
fun getAppointmentTime(millisecond: Long): String {
    val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return when (millisecond) {
        in getStartTimeOfDay()..getEndTimeOfDay() -> "今天 ${simpleDateFormat.format(Date(millisecond))}"
        in getStartTimeOfDay() + 24 * 3600000..getEndTimeOfDay() + 24 * 3600000 -> "明天 ${simpleDateFormat.format(Date(millisecond))}"
        in getStartTimeOfDay() + 24 * 3600000 * 2..getEndTimeOfDay() + 24 * 3600000 * 2 -> "后天 ${simpleDateFormat.format(Date(millisecond))}"
        else -> {
            // Times outside those three days also show month and day.
            simpleDateFormat.applyPattern("MM-dd HH:mm")
            simpleDateFormat.format(Date(millisecond))
        }
    }
}

fun getStartTimeOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

fun getEndTimeOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    return calendar.timeInMillis
}
