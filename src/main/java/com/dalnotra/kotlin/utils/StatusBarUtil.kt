package com.dalnotra.kotlin.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

/**
 * Status bar helpers: colour and transparency of the bar, dark or light icons, and its height.
 */
object StatusBarUtil {

    /**
     * Transparent bar with dark icons, the content drawn beneath it.
     */
    @JvmStatic
    fun darkMode(activity: Activity) {
        darkMode(activity, Color.TRANSPARENT, 0f)
    }

    /**
     * dark true shows dark icons on the bar, false light ones; the bar itself is left as it is.
     */
    @JvmStatic
    fun darkMode(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        var flags = decor.systemUiVisibility
        flags = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
    }

    /**
     * The bar in color blended at alpha, with dark icons.
     */
    @JvmStatic
    fun darkMode(activity: Activity, @ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        immersive(activity, color, alpha)
        darkMode(activity, true)
    }

    /**
     * Draws the content beneath the status bar and paints the bar in color at alpha.
     */
    @JvmStatic
    fun immersive(activity: Activity, @ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = mixtureColor(color, alpha)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Draws the content beneath the status bar and paints the bar in color, opaque.
     */
    @JvmStatic
    fun immersive(activity: Activity, @ColorInt color: Int) {
        immersive(activity, color, 1f)
    }

    /**
     * A transparent bar over the content.
     */
    @JvmStatic
    fun translucentStatus(activity: Activity) {
        immersive(activity, Color.TRANSPARENT, 0f)
    }

    /**
     * Pads view down by the status bar height, for a toolbar under a transparent bar or a notch.
     */
    @JvmStatic
    fun setNotchParams(view: View?, activity: Activity) {
        view ?: return
        val height = getStatusBarHeight(activity)
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += height
            view.layoutParams = lp
        }
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    private fun mixtureColor(@ColorInt color: Int, alpha: Float): Int {
        val colorAlpha = if (color and -0x1000000 == 0) 0xff else color ushr 24
        return color and 0x00ffffff or ((colorAlpha * alpha).toInt() shl 24)
    }
}

/**
 * The status bar of a page of the library: transparent, dark icons.
 */
fun setStatusBarUtil(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StatusBarUtil.darkMode(activity)
    } else {
        StatusBarUtil.translucentStatus(activity)
    }
}
