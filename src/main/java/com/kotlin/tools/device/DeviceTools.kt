/*
 * Converts between px, dp and sp using the display metrics of ToolsManager.app, and reads screen
 * size, status bar and navigation bar values, mostly by looking up framework resources by name.
 * Each conversion rounds by adding 0.5 and truncating.
 */
package com.kotlin.tools.device

import android.app.Activity
import android.view.View
import android.view.Window
import com.kotlin.tools.ToolsManager

object DeviceTools {

    /**
     * Divides by scaledDensity, so the result follows the user's font scale; with scaledDensity 3,
     * 100 px gives 33.83, which truncates to 33.
     */
    fun px2sp(pxValue: Float): Int {
        val scale: Float = ToolsManager.app.resources.displayMetrics.scaledDensity
        return (pxValue / scale + 0.5f).toInt()
    }

    fun sp2px(spValue: Float): Int {
        val scale: Float = ToolsManager.app.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    /**
     * With density 2.75, 20 dp gives 55 plus 0.5, which truncates to 55.
     */
    fun dip2px(dpValue: Float): Int {
        val scale: Float = ToolsManager.app.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dip(pxValue: Float): Int {
        val scale: Float = ToolsManager.app.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 获取屏幕高度
     */
    fun getWindowHeight(): Int {
        return ToolsManager.app.resources.displayMetrics.heightPixels
    }

    /**
     * 获取屏幕宽度
     */
    fun getWindowWidth(): Int {
        return ToolsManager.app.resources.displayMetrics.widthPixels
    }

    /**
     * 获取程序界面top的高度，包括状态栏和标题栏高度
     */
    fun getTopBarHeight(activity: Activity): Int {
        return activity.window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
    }

    /**
     * 获取程序界面top的高度，只包括状态栏高度
     */
    fun getOnlyTopBarHeight(): Int {
        val resources = ToolsManager.app.resources
        // getIdentifier returns 0 when the framework has no such dimen, and then 20 dp is
        // converted instead.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else dip2px(20f)
    }

    fun hasNavigationBar(): Boolean {
        val resources = ToolsManager.app.resources
        val resourceId = resources.getIdentifier("config_showNavigationBar", "boolean", "android")
        return resourceId > 0 && resources.getBoolean(resourceId)
    }

    fun getNavigationBarHeight(): Int {
        val resources = ToolsManager.app.resources
        // This does not check whether the bar is shown, which hasNavigationBar does; a missing
        // resource gives 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
}
