/*
 * Reads the screen's width and height from the display metrics, and takes the status bar height
 * from StatusBarUtil.
 */
package com.dalnotra.kotlin.utils

import android.content.Context

/**
 * Screen and status bar sizes in pixels.
 */
object KyScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Gives 0 when the system defines no status_bar_height dimension.
     */
    fun getStatusBarHeight(context: Context): Int = StatusBarUtil.getStatusBarHeight(context)
}
