/*
 * An AppCompatEditText that applies one of a fixed set of text styles, chosen by the fitStyle
 * index in XML, and reports taps on its right compound drawable through mCallBack. At construction
 * the index is mapped through styles to a FitStyle. changeStyle then turns that style into pixel
 * font size, letter spacing and line height, read from dimension resources. Touch events are
 * checked against the right drawable's horizontal band before being passed on to the normal
 * EditText handling.
 */
package com.kotlin.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatEditText
import com.kotlin.ui.R

/**
 * 软件中的EditText布局
 */
open class FitEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    /**
     * Position here is the XML index: 0 is H1, 6 is P1, 11 is G1, 16 is L1, 20 is C1 and 24 is N2.
     * Reordering it changes which style each index picks.
     */
    private val styles = mutableListOf(
        FitStyle.H1, FitStyle.H2, FitStyle.H3, FitStyle.H4, FitStyle.H5, FitStyle.H6,
        FitStyle.P1, FitStyle.P2, FitStyle.P3, FitStyle.P4, FitStyle.P5,
        FitStyle.G1, FitStyle.G2, FitStyle.G3, FitStyle.G4, FitStyle.G5,
        FitStyle.L1, FitStyle.L2, FitStyle.L3, FitStyle.L4,
        FitStyle.C1, FitStyle.C2, FitStyle.C3,
        FitStyle.N1, FitStyle.N2
    )
    /**
     * -1 means no style; it is only read at construction, so assigning it later does not restyle
     * the view.
     */
    var fitStyle = -1
    /**
     * Called with 2, the compoundDrawables index of the right drawable, when a touch lands on it.
     */
    var mCallBack:((Int) -> Unit)? = null

    init {
        // Reads the fitStyle attribute from the FitTextView styleable; a negative value skips
        // styling, and an index above 24 throws from the list lookup.
        context.obtainStyledAttributes(attrs, R.styleable.FitTextView).run {
            fitStyle = getInt(R.styleable.FitTextView_fitStyle, fitStyle)
            if (fitStyle >= 0) {
                changeStyle(styles[fitStyle])
            }
            recycle()
        }
    }

    /**
     * Each style picks three dimension resources: line height, letter spacing in pixels and font
     * size. The else branch is reached only for null, since every enum value has its own case, and
     * it leaves the text untouched.
     */
    private fun changeStyle(fitStyle: FitStyle?) {
        val lineSpaceSize: Float
        val letterPxSize: Float
        val fontSize: Float
        when (fitStyle) {
            FitStyle.H1 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_33)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_24)
            }
            FitStyle.H2 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_28)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_20)
            }
            FitStyle.H3 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_26)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_18)
            }
            FitStyle.H4 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_24)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_17)
            }
            FitStyle.H5 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_22)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_16)
            }
            FitStyle.H6 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_21)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_15)
            }
            FitStyle.P1 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_26)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_16)
            }
            FitStyle.P2 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_24)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_15)
            }
            FitStyle.P3 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_22)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_14)
            }
            FitStyle.P4 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_20)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_13)
            }
            FitStyle.P5 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_20)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_12)
            }
            FitStyle.L1 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_26)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_19)
            }
            FitStyle.L2 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_29)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_21)
            }
            FitStyle.L3 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_30)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_22)
            }
            FitStyle.L4 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_32)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_23)
            }
            FitStyle.C1 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_20)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_14)
            }
            FitStyle.C2 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_18)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_13)
            }
            FitStyle.C3 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_17)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_12)
            }
            FitStyle.N1 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_16)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_11)
            }
            FitStyle.N2 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_14)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_10)
            }
            FitStyle.G1 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_18)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_11)
            }
            FitStyle.G2 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_22)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_12)
            }
            FitStyle.G3 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_22)
                letterPxSize = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_13)
            }
            FitStyle.G4 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_26)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_14)
            }
            FitStyle.G5 -> {
                lineSpaceSize = sizeValue(R.dimen.dp_28)
                letterPxSize = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_15)
            }
            else -> {
                return
            }
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        // letterSpacing is measured in ems, so pixel spacing is divided by font size; 3 px of
        // spacing on 60 px text gives 0.05.
        setLetterSpacing(letterPxSize/ fontSize)

        // setLineHeight is only called from Android P on; earlier versions keep their default line
        // spacing and get only size and letter spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Truncates, so 82.9 px becomes 82.
            setLineHeight(lineSpaceSize.toInt())
        }
    }

    /**
     * getDimension returns pixels as a float already scaled by density, without rounding.
     */
    private fun sizeValue(@DimenRes id: Int) = context.resources.getDimension(id)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right drawable,
        // or null when none is set.
        val drawable = compoundDrawables[2]
        drawable?.let { iconDrawable ->
            event?.let {
                val drawableWidth = iconDrawable.bounds.width()
                val right = width - paddingEnd
                // Only x is tested, so a touch at any height within the band counts. With width
                // 300, paddingEnd 20 and a 40 px drawable, x from 240 up to but not including 280
                // matches. The check runs on every event, including down, move and up, so one tap
                // can call back more than once.
                if (it.x >= (right - drawableWidth) && it.x < right) {
                    mCallBack?.invoke(2)
                }
            }
        }
        // The event is always passed on, so normal EditText handling still runs for touches on the
        // icon.
        return super.onTouchEvent(event)
    }


    enum class FitStyle {
        H1, H2, H3, H4, H5, H6,
        P1, P2, P3, P4, P5,
        G1, G2, G3, G4, G5,
        L1, L2, L3, L4,
        C1, C2, C3,
        N1, N2
    }
}
