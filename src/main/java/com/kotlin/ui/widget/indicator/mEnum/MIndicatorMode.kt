/*
 * Maps the mode attribute to an indicator mode, either scrollable or fixed.
 */
package com.kotlin.ui.widget.indicator.mEnum

import android.content.res.TypedArray
import com.kotlin.ui.R

/**
 * des 指示器indicator模式
 */
enum class MIndicatorMode {
    Scroll, //可滚动，适用于标签多的情形(超过4个)
    Fixed;     //固定大小，适合标签少的情形（1到4个）

    companion object {
        fun getByAttr(ta: TypedArray): MIndicatorMode {
            // A missing attribute defaults to 0, which is Scroll; out-of-range values clamp to the
            // nearest end, so 3 gives Fixed.
            val index = ta.getInt(R.styleable.MIndicator_mIndicator_mode, 0)
                    .coerceAtLeast(0)
                    .coerceAtMost(values().size - 1)
            return values()[index]
        }
    }
}
