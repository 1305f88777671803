/*
 * Reports whether the app may draw overlay windows: from API 23 (M) on it asks the system, and
 * below that it answers true.
 */
package com.bralevex.biz_kit.common.window

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * 悬浮窗权限
 */
object SettingsCompat {

    /**
     * 是否可以显示悬浮窗，6.0 以下安装时即授权
     */
    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }
}
