/*
 * Reads the sizes of system bars and of the screen, in pixels, from a Context's resources and
 * theme.
 */
package com.kotlin.ui.widget.header

import android.content.Context
import android.util.TypedValue

/**
 * 状态栏高度；系统资源缺失时为 0
 */
fun Context.getStatusBarHeight(): Int {
    // Looks up the platform dimen by name. An id of 0 means it was not found, so 0 is returned.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * 主题 actionBarSize 的高度；主题未定义时为 0
 */
fun Context.getActionBarHeight(): Int {
    val tv = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        // complexToDimensionPixelSize turns the resolved dimension data into pixels for the
        // current display metrics.
        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    } else 0
}

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}
