/*
 * Looks up the default notification tone and starts it, printing any failure instead of throwing.
 */
package com.velnomex.kyconsult.common.util

import android.content.Context
import android.media.RingtoneManager

/**
 * 收到咨询消息时的提示音
 */
object KYNotificationRingUtil {

    /**
     * Plays the system's default notification sound once.
     */
    fun playRing(context: Context) {
        try {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // getRingtone may return null when no tone can be loaded, and ?. then skips play.
            RingtoneManager.getRingtone(context, uri)?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
