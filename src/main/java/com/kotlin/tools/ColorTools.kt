/*
 * Parses a color string and can override its alpha channel.
 */
package com.kotlin.tools

import android.graphics.Color
import androidx.core.graphics.ColorUtils

object ColorTools {

    fun parseColor(color: String, notAlpha: Float) = if (notAlpha >= 1) {
        Color.parseColor(color)
    } else {
        // Alpha is 255 times notAlpha, truncated. For example, 0.5 gives 127. parseColor throws
        // IllegalArgumentException on an unknown color string.
        ColorUtils.setAlphaComponent(Color.parseColor(color), (255 * notAlpha).toInt())
    }
}
