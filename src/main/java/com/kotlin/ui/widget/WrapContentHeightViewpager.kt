/*
 * A ViewPager whose height follows its pages: onMeasure gives each child an unbounded height,
 * takes the tallest result, lifts it to a minimum read from XML, and passes that to the base
 * measure as an exact height.
 */
package com.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.kotlin.ui.R

class WrapContentHeightViewpager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var minHeightSize: Float = 0.0f

    constructor(context: Context) : this(context, null)

    init {
        val t = context.obtainStyledAttributes(attrs, R.styleable.WrapContentHeightViewpager)
        // getDimension returns pixels; if the attribute is missing, the minimum is 0, so only the
        // children set the height.
        minHeightSize = t.getDimension(R.styleable.WrapContentHeightViewpager_minHeightSize, 0.0f)
        t.recycle()
    }

    // Sizes the pager to its tallest child, but never below minHeightSize.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureHeightSpec = heightMeasureSpec
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED spec lets each child report its natural height.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }
        if (height < minHeightSize) {
            // For example, tallest child 120px with minimum 200f gives exactly 200px.
            measureHeightSpec = View.MeasureSpec.makeMeasureSpec(minHeightSize.toInt(), View.MeasureSpec.EXACTLY)
        } else {
            measureHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, measureHeightSpec)
    }
}
