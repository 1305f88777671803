/*
 * Holds the app's shared colors as packed ARGB Int values, each parsed once from a hex string when
 * the object is first accessed. Six-digit strings are opaque, and eight-digit strings begin with
 * an alpha byte.
 */
package com.app.component.constant

import android.graphics.Color

object ColorConstant {

    /**
     * The first two hex digits are alpha, and the suffix is its percentage: 0x1A is 26 of 255,
     * about 10%, and the series runs up to 0xE6, 230 of 255, about 90%.
     */
    val BLACK_10 = parseColor("#1A000000")
    val BLACK_14 = parseColor("#24000000")
    val BLACK_20 = parseColor("#33000000")
    val BLACK_25 = parseColor("#40000000")
    val BLACK_30 = parseColor("#4D000000")
    val BLACK_40 = parseColor("#66000000")
    val BLACK_50 = parseColor("#80000000")
    val BLACK_60 = parseColor("#99000000")
    val BLACK_70 = parseColor("#B3000000")
    val BLACK_80 = parseColor("#CC000000")
    val BLACK_90 = parseColor("#E6000000")

    val BLACK = parseColor("#000000")
    val WHITE = parseColor("#ffffff")
    val _3B3FBD = parseColor("#3B3FBD")
    /**
     * The alpha byte 0x33 is 51 of 255, or 20%, which matches the suffix.
     */
    val _3B3FBD_20 = parseColor("#333B3FBD")

    val _F5F5F5 = parseColor("#F5F5F5")
    val _F58B00 = parseColor("#F58B00")
    val _4F4189 = parseColor("#4F4189")
    val _F85D48 = parseColor("#F85D48")
    val _646ED9 = parseColor("#646ED9")
    /**
     * The alpha byte 0x14 is 20 of 255, about 8%.
     */
    val _646ED9_8 = parseColor("#14646ED9")
    val _008255 = parseColor("#008255")
    val _F7F7F7 = parseColor("#F7F7F7")
    val _99E1E2E6 = parseColor("#99E1E2E6")
    val _F2646ED9 = parseColor("#F2646ED9")
    val _TRANSPARENT = parseColor("#00000000")
    val _E31D07 = parseColor("#E31D07")
    val _9093BD = parseColor("#9093bd")
    val _F6F7FF = parseColor("#F6F7FF")
    val _FFFFFF = parseColor("#FFFFFF")
    val _4DFFFFFF = parseColor("#4DFFFFFF")
    val _0AFFFFFF = parseColor("#0AFFFFFF")
    val _008277 = parseColor("#008277")

    val _1A966B = parseColor("#1A966B")
    val _5D61E6 = parseColor("#5D61E6")
    val _FC6E47 = parseColor("#FC6E47")
    val _D06A84 = parseColor("#D06A84")
    val _FDEAEC = parseColor("#FDEAEC")
    val _FDF2EA = parseColor("#FDF2EA")
    val _9D9D9D = parseColor("#9D9D9D")

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so one bad literal
     * here would fail the whole object's initialization on first access.
     */
    private fun parseColor(color: String): Int {
        return Color.parseColor(color)
    }
}
