/*
 * Maps the textGravity attribute to a tab label alignment.
 */
package com.kotlin.ui.widget.indicator.mEnum

import android.content.res.TypedArray
import com.kotlin.ui.R

/**
 * des  tab标签在indicator中的对齐方式
 */
enum class MIndicatorAlign {
    Center, Bottom;

    companion object {
        fun getByAttr(ta: TypedArray): MIndicatorAlign {
            // A missing attribute gives 0; clamping keeps any value in range, so 5 maps to Bottom
            // and -1 to Center.
            val index = ta.getInt(R.styleable.MIndicator_mIndicator_textGravity, 0)
                    .coerceAtLeast(0)
                    .coerceAtMost(values().size - 1)
            return values()[index]
        }
    }
}
