/*
 * Text view whose weight comes from an XML style value (0 normal, 1 bold, 2 default). A stroke
 * width is also read from XML. setTextStyle maps the style value to a typeface and redraws, and
 * dp2px converts dp to pixels with the screen density.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dalnotra.kotlin.R

class MediumBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    // 描边宽度
    var mStrokeWidth = -1f

    // 默认的字体
    val normal = 0

    // 普通的粗体
    val bold = 1

    // 中等粗细
    val medium = 2

    // 当前设置的字体
    var mTextStyle = 2

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediumBold_TextView, defStyleAttr, 0)
        mStrokeWidth = typedArray.getFloat(R.styleable.MediumBold_TextView_MediumBoldTextStrokeWidth, mStrokeWidth)
        mTextStyle = typedArray.getInt(R.styleable.MediumBold_TextView_MediumBoldTextStyle, 2)
        typedArray.recycle()
        setTextStyle(mTextStyle)
    }

    // 设置字体样式 有风格的正常，风格超厚，中号风格
    fun setTextStyle(style: Int) {
        // The value is stored even when it matches none of the three branches; then the typeface
        // is left unchanged.
        mTextStyle = style
        if (style == normal) {
            setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        } else if (style == bold) {
            setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        } else if (style == medium) {
            setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        invalidate()
    }

    // dp 和px 的转换
    fun dp2px(dpValues: Float): Float {
        val scale = context.resources.displayMetrics.density
        // Adds 0.5 for rounding but returns a Float, e.g. 10dp at density 3 gives 30.5f.
        return 0.5f + dpValues * scale
    }
}
