/*
 * Each enum constant names a font asset and applies it to text views. The Typeface is loaded once
 * from the first view's assets and reused on later calls.
 */
package com.kotlin.ui.widget.utils

import android.graphics.Typeface
import android.widget.TextView

enum class TypeFaceUtil(
    val res: String
) {
    /**
     * 特殊数字字体
     */
    DIN_ALTERNATE_BOLD("font/din_alternate_bold.ttf"),

    /**
     * APP 字体
     */
    KY_APP_FONT("font/ky_font_app.ttf");

    private var typeface: Typeface? = null

    /**
     * 设置字体
     */
    fun apply(vararg textViews: TextView) {
        // With no views there is no context to load the font from, so nothing is done.
        if (textViews.isEmpty()) {
            return
        }
        if (typeface == null) {
            typeface = Typeface.createFromAsset(
                textViews[0].context.assets,
                res
            )
        }

        typeface?.let { typeface ->
            textViews.forEach {
                it.typeface = typeface
            }
        }
    }
}
