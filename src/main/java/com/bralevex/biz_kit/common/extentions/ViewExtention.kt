/*
 * Helpers for view styling and layout: dp-to-px conversion, rounded-rectangle GradientDrawable
 * backgrounds, a visibility flag, delayed posting, and margin, padding and height setters. The
 * background setters reuse the view's current GradientDrawable if it has one. The layout setters
 * change only the layout param types they check for.
 */
package com.bralevex.biz_kit.common.extentions

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

fun dp2px(dpValue: Float): Int {
    val scale: Float = Resources.getSystem().displayMetrics.density
    // Uses the system density. Adding 0.5 then truncating rounds non-negative input to the nearest
    // value, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}

fun View.setBgCorner(
    corner: Int,
    @ColorInt bgColor: Int
) {
    // Reusing an existing GradientDrawable keeps a colour or stroke set earlier, so these setters
    // combine. Any other background type is replaced.
    val drawable = (background as? GradientDrawable) ?: (GradientDrawable())
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(bgColor)
    // corner is in dp and converted to px.
    drawable.cornerRadius = dp2px(corner.toFloat()).toFloat()
    background = drawable
}


fun View.setStrokeCorner(
    corner: Int,
    @ColorInt strokeColor: Int,
    strokeWidth: Float = 0.5F
) {
    val drawable = (background as? GradientDrawable) ?: (GradientDrawable())
    drawable.shape = GradientDrawable.RECTANGLE
    // The default 0.5 dp stroke gives 1 px at density 1 and 2 px at density 3.
    drawable.setStroke(dp2px(strokeWidth), strokeColor)
    drawable.cornerRadius = dp2px(corner.toFloat()).toFloat()
    background = drawable
}

fun View.setStrokeAndBgCorner(
    @ColorInt strokeColor: Int,
    @ColorInt bgColor: Int
) {
    // No radius is set here, so a radius already on a reused drawable stays.
    val drawable = (background as? GradientDrawable) ?: (GradientDrawable())
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(bgColor)
    drawable.setStroke(dp2px(0.5F), strokeColor)
    background = drawable
}


var  View.isVisible: Boolean
    get() =  visibility == View.VISIBLE
    set(value)  {
        // false maps to GONE, which frees layout space. INVISIBLE also reads as false.
        visibility = if (value) View.VISIBLE else View.GONE
    }

 fun View.postDelayed(delayInMillis: Long, action: () -> Unit) {
    // The inner call resolves to the member View.postDelayed(Runnable, long), whose argument order
    // differs from this extension's.
    postDelayed({
        action()
    }, delayInMillis)
}

fun View.setMarginTop(value: Int){
    // Values are px. Params other than ConstraintLayout, LinearLayout or RelativeLayout are left
    // unchanged.
    layoutParams.apply {
        if (this is ConstraintLayout.LayoutParams){
            topMargin = value
        } else if (this is LinearLayout.LayoutParams){
            topMargin = value
        } else if (this is RelativeLayout.LayoutParams){
            topMargin = value
        }
    }
}
fun View.setMarginLeft(value: Int){
    layoutParams.apply {
        if (this is ConstraintLayout.LayoutParams){
            leftMargin = value
        } else if (this is LinearLayout.LayoutParams){
            leftMargin = value
        } else if (this is RelativeLayout.LayoutParams){
            leftMargin = value
        }
    }
}
fun View.setMarginRight(value: Int){
    layoutParams.apply {
        if (this is ConstraintLayout.LayoutParams){
            rightMargin = value
        } else if (this is LinearLayout.LayoutParams){
            rightMargin = value
        } else if (this is RelativeLayout.LayoutParams){
            rightMargin = value
        }
    }
}

fun View.setPaddingLeft(value: Int){
    // Replaces only the left padding and keeps the other three.
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun View.setHeight(value: Int){
    // Height changes only for ConstraintLayout params.
    layoutParams.apply {
        if (this is ConstraintLayout.LayoutParams){
            height = value
        }
    }
}
