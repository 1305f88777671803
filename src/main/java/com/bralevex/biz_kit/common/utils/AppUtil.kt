/*
 * Reads dimensions, colors, drawables and the status bar height from the application stored in
 * GlobalConfig.app, formats prices and passes the login check to UserUtils. Each resource helper
 * unwraps GlobalConfig.app with !!, so calling one before that field is set throws
 * NullPointerException.
 */
package com.bralevex.biz_kit.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.dalnotra.kotlin.user.UserUtils
import com.bralevex.biz_kit.GlobalConfig
import java.util.Locale

object AppUtil {
    /**
     * Rounds to the nearest pixel and keeps a nonzero size at least 1 pixel, while getPxInt
     * truncates instead.
     */
    fun getPxRoundUp(id: Int): Int {
        return GlobalConfig.app!!.resources.getDimensionPixelSize(id)
    }

    fun getPxInt(id: Int): Int {
        return GlobalConfig.app!!.resources.getDimensionPixelOffset(id)
    }

    fun getPx(id: Int): Float {
        return GlobalConfig.app!!.resources.getDimension(id)
    }

    fun dip2px(dpValue: Int): Int {
        val scale = GlobalConfig.app!!.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5).toInt()
    }

    fun getColor(id: Int): Int {
       return ContextCompat.getColor(GlobalConfig.app!!,id)
    }

    fun getColor(colorStr: String, alpha: Float): Int {
        val color = Color.parseColor(colorStr)
        // Alpha runs from 0 to 1 and is scaled to 0..255 by truncation, so 0.5 gives 127.
        return ColorUtils.setAlphaComponent(
            color,
            (255 * alpha).toInt()
        )
    }

    fun getStatusBarHeight(): Int {
        val resources: Resources = GlobalConfig.app!!.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    fun formatNumber(number: Float): String{
       // Formats to three decimals, drops the last digit, then trims zeros: 3.0 becomes "3.00"
       // then "3", 12.5 becomes "12.50" then "12.5", and 0.999 becomes "0.99".
       return  String.format(Locale.US, "%.3f",number).let { origin ->
            origin.substring(0,origin.length -1).let { value ->
                if (value.contains(".00")) {
                    value.replace(".00","")
                } else if (value.endsWith(".0")) {
                    value.replace(".0","")
                } else if (value.contains(".") && value.endsWith("0")) {
                    value.substring(0,value.length -1 )
                } else {
                    value
                }
            }
        }
    }

    fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(GlobalConfig.app!!,id)
    }

    fun isLogin(): Boolean {
        return UserUtils.isLogin()
    }
}
