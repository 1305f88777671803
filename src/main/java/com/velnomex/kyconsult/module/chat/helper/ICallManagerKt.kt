/*
 * Formats a millisecond duration as mm:ss, or hh:mm:ss from one hour up.
 */
package com.velnomex.kyconsult.module.chat.helper

fun formatTime(timeInMillis: Long): String {
    val second = timeInMillis / 1000
    val hour = second / (60 * 60)
    val minute = second % (60 * 60) / 60
    val seconds = second % 60
    // E.g. 3725000 ms gives 01:02:05; 65000 ms gives 01:05.
    return if (hour == 0L) {
        "%02d:%02d".format(minute, seconds)
    } else {
        "%02d:%02d:%02d".format(hour, minute, seconds)
    }
}
