/*
 * Converts between px, dp and sp and reads screen and system bar sizes. Every member except
 * getTopBarHeight works through the resources of the Application stored in ToolsManager, so
 * ToolsManager.initApp must be called first; getTopBarHeight reads the given activity instead.
 */
package com.kotlin.ui.widget.utils

import android.app.Activity
import android.view.View

object DeviceTools {
    /**
     * 像素转成sp单位
     */
    fun px2sp(pxValue: Float): Int {
        val fontScale = ToolsManager.app.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds positive results to the nearest integer: 20 px at a
        // scaled density of 3 gives 6.67 + 0.5 = 7.17, which truncates to 7.
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * sp单位转换为像素
     */
    fun sp2px(spValue: Float): Int {
        val fontScale = ToolsManager.app.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(dpValue: Float): Int {
        val scale = ToolsManager.app.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2pxFloat(dpValue: Float): Float {
        val scale = ToolsManager.app.resources.displayMetrics.density
        // No rounding is applied here, so 1 dp at density 1.5 gives 1.5, while dip2px gives 2.
        return dpValue * scale
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale = ToolsManager.app.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 获取当前窗口的完整高度
     */
    val windowHeight: Int
        get() {
            val dm = ToolsManager.app.resources.displayMetrics
            return dm.heightPixels
        }

    /**
     * 获取当前窗口的完整宽度
     */
    val windowWidth: Int
        get() {
            val dm = ToolsManager.app.resources.displayMetrics
            return dm.widthPixels
        }

    /**
     * 拿到顶部信息栏高度，非铺满的页面会包含标题栏高度
     * 标题栏高度 + 顶部信息栏高度（状态栏）或 异形屏
     */
    fun getTopBarHeight(activity: Activity): Int {
        val view = activity.window.findViewById<View>(android.R.id.content)
        // The content view's top within the window counts everything drawn above the content, and
        // it reads 0 until layout has run.
        return view.top
    }

    /**
     * 单纯拿到顶部信息栏高度
     */
    val onlyTopBarHeight: Int
        get() {
            var result = 0
            val resourceId = ToolsManager.app.resources.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
            // getIdentifier returns 0 when the resource is missing, and the height then falls back
            // to a fixed 20 dp.
            if (resourceId > 0) {
                result = ToolsManager.app.resources.getDimensionPixelSize(resourceId)
            } else {
                result = dip2px(20f)
            }
            return result
        }


    /**
     * 判断手机是否有导航栏
     */
    fun hasNavigatonBar(): Boolean {
        val id = ToolsManager.app.resources.getIdentifier(
            "config_showNavigationBar",
            "boolean", "android"
        )
        //0 屏幕上没有虚拟按键
        //1 屏幕上存在虚拟按键
        return id > 0 && ToolsManager.app.getResources().getBoolean(id)
    }

}
