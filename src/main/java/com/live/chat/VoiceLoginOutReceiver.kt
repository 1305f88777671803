package com.live.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Sent explicitly on logout (App, SettingActivity, the call manager). Stopping LiveService ends the
 * voice room: its onDestroy leaves the channel, drops the minimized room and removes the IM
 * listeners.
 */
class VoiceLoginOutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.stopService(Intent(context, LiveService::class.java))
    }
}
