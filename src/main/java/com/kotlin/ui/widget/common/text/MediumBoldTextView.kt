/*
 * Draws text with a configurable style chosen from three integer constants, plus an optional
 * stroke width. Both values are read from XML attributes at construction. When the stroke width is
 * positive, onDraw leaves the paint as it is. Otherwise, for any of the three styles, onDraw sets
 * the paint's stroke width to 0 before drawing. setTextStyle changes the style later and redraws.
 */
package com.kotlin.ui.widget.common.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.kotlin.ui.R

class MediumBoldTextView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    var mStrokeWidth: Float = 0.toFloat()
    var mTextStyle: Int = 0
    val normal = 0
    val bold = 1
    val medium = 2

    init {

        // -1 marks the stroke width as unset, so the onDraw branches based on style apply unless
        // the XML gives a positive value.
        mStrokeWidth = -1f
        mTextStyle = medium

        val ta = context.obtainStyledAttributes(attrs, R.styleable.MediumBold_TextView, defStyleAttr, 0)
        mStrokeWidth = ta.getFloat(R.styleable.MediumBold_TextView_MediumBoldTextStrokeWidth, mStrokeWidth)
        mTextStyle = ta.getInt(R.styleable.MediumBold_TextView_MediumBoldTextStyle, medium)
        ta.recycle()
    }

    /**
     * Any style value other than 0, 1 or 2 matches no branch and leaves the paint unchanged.
     */
    override fun onDraw(canvas: Canvas?) {
        val paint = paint
        if (mStrokeWidth > 0) {
        } else if (mTextStyle == normal) {

            paint.strokeWidth = 0f
        } else if (mTextStyle == bold) {
            paint.strokeWidth = 0f
        } else if (mTextStyle == medium) {
            paint.strokeWidth = 0f
        }

        super.onDraw(canvas)
    }

    /**
     * Returns dp × density + 0.5 without truncating. For example, 10dp at density 3 gives 30.5.
     */
    fun dp2px(dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale + 0.5f
    }

    fun setTextStyle(style: Int) {
        mTextStyle = style
        // Forces onDraw to run again with the new style.
        invalidate()
    }
}
