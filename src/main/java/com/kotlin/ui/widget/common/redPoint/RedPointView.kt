/*
 * Shows an unread count as a small badge: a pill-shaped text label for ordinary counts and a fixed
 * image for counts above 99. The constructor reads the size, text-size and icon flag from XML
 * attributes, builds both children once and starts hidden. After that, only setNum changes what is
 * shown, by toggling the visibility of the whole view and of the two children. In the layout
 * editor the badge is filled with 99 so it can be previewed.
 */
package com.kotlin.ui.widget.common.redPoint

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SizeUtils
import com.kotlin.ui.R

class RedPointView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    /**
     * Used only when rpv_minSize or rpv_textSize is missing in XML; each is converted to pixels
     * once per instance.
     */
    private val defaultMinSize = SizeUtils.dp2px(14f)
    private val defaultTextSize = SizeUtils.dp2px(9f)
    /**
     * When false, counts above 99 are shown as the text "99+" instead of the image.
     */
    private val useMoreIcon: Boolean
    private val redPoint: TextView
    private val moreThan99: AppCompatImageView

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RedPointView)
        val textSize = array.getDimensionPixelSize(R.styleable.RedPointView_rpv_textSize, defaultTextSize).toFloat()
        val minSize = array.getDimensionPixelSize(R.styleable.RedPointView_rpv_minSize, defaultMinSize)
        useMoreIcon = array.getBoolean(R.styleable.RedPointView_rpv_useMoreIcon, true)
        array.recycle()

        redPoint = TextView(context)
        redPoint.setPadding(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
        redPoint.includeFontPadding = false
        redPoint.gravity = Gravity.CENTER
        redPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        redPoint.setTextColor(Color.parseColor("#FFFFFF"))
        redPoint.minWidth = minSize
        redPoint.setBackgroundResource(R.drawable.rect_rmax_e04b00_b1_ffffff)
        // The height is fixed at minSize and the width wraps, with minWidth also set to minSize.
        // So a single digit gives a square pill, and longer numbers widen it horizontally.
        addView(redPoint, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, minSize)) // 限制高度

        moreThan99 = AppCompatImageView(context)
        moreThan99.setImageResource(R.mipmap.ic_red_point_99_more)
        moreThan99.scaleType = ImageView.ScaleType.FIT_XY
        // The image is a minSize square, matching the height of the text pill.
        addView(moreThan99, LayoutParams(minSize, minSize))

        // Stays hidden until setNum receives a positive number.
        visibility = View.GONE

        if (isInEditMode) {
            setNum(99)
        }
    }

    fun setNum(num: Int) {
        // Zero and negative counts hide only the outer view, and the children keep their last
        // states. Examples: setNum(150) shows the image when useMoreIcon is true and "99+" when it
        // is false, while setNum(7) shows "7".
        if (num <= 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            if (num > 99 && useMoreIcon) {
                moreThan99.visibility = View.VISIBLE
                redPoint.visibility = View.GONE
            } else {
                moreThan99.visibility = View.GONE
                redPoint.visibility = View.VISIBLE
                redPoint.text = if (num > 99) "99+" else "$num"
            }
        }
    }
}
