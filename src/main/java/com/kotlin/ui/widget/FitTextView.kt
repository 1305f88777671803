/*
 * Applies one of a fixed set of typography presets to a text view, each preset being a font size,
 * letter spacing and line height read from dimension resources. A preset is chosen by the fitStyle
 * XML attribute, which init reads once, or later through the fitStyle property or either
 * changeStyle overload. Integer values index into the styles list, which resolves them to a
 * FitStyle, and changeStyle(FitStyle) then pushes the three values onto the TextView. The view can
 * also hide itself while its text is empty, and it keeps a Checkable flag.
 */
package com.kotlin.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.kotlin.ui.R

open class FitTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs), Checkable {
    /**
     * Accepts a default style attribute so the view can be inflated, but passes only context and
     * attrs on, so defStyleAttr has no effect.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    /**
     * When true, onTextChanged sets visibility to GONE for null or empty text and to VISIBLE
     * otherwise; when false, text changes leave visibility alone.
     */
    var emptyTextGone = false
    /**
     * Backs the Checkable state; only setChecked writes it.
     */
    private var isChecked = false
    /**
     * Integer preset index into styles, where -1 means none. Assigning 0 or more applies that
     * preset at once through changeStyle(Int); a negative value is stored but changes nothing on
     * screen.
     */
    var fitStyle = -1
        //当设置fitStyle时 立即根据对应的FitStyle 设置字体大小、字间距和行高
        set(value) {
            field = value
            changeStyle(field)
        }

    /**
     * 下标与 fitStyle 属性值一一对应
     */
    private val styles = mutableListOf(
        FitStyle.H1, FitStyle.H2, FitStyle.H3, FitStyle.H4, FitStyle.H5, FitStyle.H6, FitStyle.P1, FitStyle.P2, FitStyle.P3, FitStyle.P4, FitStyle.P5,
        FitStyle.G1, FitStyle.G2, FitStyle.G3, FitStyle.G4, FitStyle.G5, FitStyle.L1, FitStyle.L2, FitStyle.L3, FitStyle.L4, FitStyle.C1, FitStyle.C2,
        FitStyle.C3, FitStyle.N1, FitStyle.N2, FitStyle.N3
    )

    /**
     * Constants are declared in the same order as the styles list, so each constant's position
     * equals the integer fitStyle that selects it (H1 is 0, P1 is 6, N3 is 25).
     */
    enum class FitStyle {
        H1,
        H2,
        H3,
        H4,
        H5,
        H6,

        P1,
        P2,
        P3,
        P4,
        P5,

        G1,
        G2,
        G3,
        G4,
        G5,

        L1,
        L2,
        L3,
        L4,

        C1,
        C2,
        C3,

        N1,
        N2,
        N3,
    }

    init {
        // If an attribute is absent, the current defaults of -1 and false are kept.
        val array = context.obtainStyledAttributes(attrs, R.styleable.FitTextView)
        // This goes through the setter, so a value of 0 or more already applies its preset here.
        fitStyle = array.getInt(R.styleable.FitTextView_fitStyle, fitStyle)
        emptyTextGone = array.getBoolean(R.styleable.FitTextView_emptyTextGone, emptyTextGone)
        // A negative index means no preset was given, so the text keeps whatever size and spacing
        // the inherited TextView attributes set.
        if (fitStyle >= 0) {
            changeStyle(styles[fitStyle])
        }
        // The TypedArray must be recycled after its last read, and nothing is read from it after
        // this.
        array.recycle()
    }

    /**
     * Maps an index to its preset by position in styles; any value above 25 throws
     * IndexOutOfBoundsException from the list lookup.
     */
    private fun parseStyleValue(value: Int): FitStyle {
        return styles[value]
    }

    /**
     * Negative values are ignored so that -1 can stand for no preset; all other values resolve
     * through parseStyleValue.
     */
    public fun changeStyle(value: Int) {
        if (value < 0) {
            return
        }
        changeStyle(parseStyleValue(value))
    }

    /**
     * Looks up three dimension resources for the preset, each already in pixels, then applies them
     * in order: size, spacing relative to that size, and line height. Several presets share
     * resources; for example, H3 and L1 resolve to the same three values.
     */
    public fun changeStyle(fitStyle: FitStyle) {
        val fontSize: Float
        val spacing: Float
        val lineHeight: Float
        when (fitStyle) {
            FitStyle.H1 -> {
                lineHeight = sizeValue(R.dimen.dp_33)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_23)
            }
            FitStyle.H2 -> {
                lineHeight = sizeValue(R.dimen.dp_28)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_20)
            }
            FitStyle.H3 -> {
                lineHeight = sizeValue(R.dimen.dp_26)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_18)
            }
            FitStyle.H4 -> {
                lineHeight = sizeValue(R.dimen.dp_24)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_17)
            }
            FitStyle.H5 -> {
                lineHeight = sizeValue(R.dimen.dp_22)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_16)
            }
            FitStyle.H6 -> {
                lineHeight = sizeValue(R.dimen.dp_21)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_15)
            }
            FitStyle.L1 -> {
                lineHeight = sizeValue(R.dimen.dp_26)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_18)
            }
            FitStyle.L2 -> {
                lineHeight = sizeValue(R.dimen.dp_29)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_20)
            }
            FitStyle.L3 -> {
                lineHeight = sizeValue(R.dimen.dp_30)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_21)
            }
            FitStyle.L4 -> {
                lineHeight = sizeValue(R.dimen.dp_32)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_22)
            }
            FitStyle.C1 -> {
                lineHeight = sizeValue(R.dimen.dp_20)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_14)
            }
            FitStyle.C2 -> {
                lineHeight = sizeValue(R.dimen.dp_18)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_13)
            }
            FitStyle.C3 -> {
                lineHeight = sizeValue(R.dimen.dp_17)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_12)
            }
            FitStyle.N1 -> {
                lineHeight = sizeValue(R.dimen.dp_16)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_11)
            }
            FitStyle.N2 -> {
                lineHeight = sizeValue(R.dimen.dp_14)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_10)
            }
            FitStyle.N3 -> {
                lineHeight = sizeValue(R.dimen.dp_13)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_9)
            }
            FitStyle.P1 -> {
                lineHeight = sizeValue(R.dimen.dp_26)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_15)
            }
            FitStyle.P2 -> {
                lineHeight = sizeValue(R.dimen.dp_24)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_15)
            }
            FitStyle.P3 -> {
                lineHeight = sizeValue(R.dimen.dp_22)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_14)
            }
            FitStyle.P4 -> {
                lineHeight = sizeValue(R.dimen.dp_20)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_13)
            }
            FitStyle.P5 -> {
                lineHeight = sizeValue(R.dimen.dp_18)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_12)
            }
            FitStyle.G1 -> {
                lineHeight = sizeValue(R.dimen.dp_18)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_11)
            }
            FitStyle.G2 -> {
                lineHeight = sizeValue(R.dimen.dp_22)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_12)
            }
            FitStyle.G3 -> {
                lineHeight = sizeValue(R.dimen.dp_22)
                spacing = sizeValue(R.dimen.dp_0_8)
                fontSize = sizeValue(R.dimen.dp_13)
            }
            FitStyle.G4 -> {
                lineHeight = sizeValue(R.dimen.dp_26)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_14)
            }
            FitStyle.G5 -> {
                lineHeight = sizeValue(R.dimen.dp_28)
                spacing = sizeValue(R.dimen.dp_1_2)
                fontSize = sizeValue(R.dimen.dp_15)
            }
            else -> {
                // Not reached while every FitStyle constant has its own branch above.
                fontSize = -1f
                spacing = -1f
                lineHeight = -1f
            }
        }
        // The unit is raw pixels because sizeValue already returned pixels; the default unit of
        // setTextSize would scale the value a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        // TextView letter spacing is measured in ems, so the pixel spacing is divided by the pixel
        // font size; for example, 1 px of spacing at a 20 px font gives 0.05.
        letterSpacing = spacing / fontSize
        // Line height is passed as whole pixels, so any fraction is dropped; for example, 33.6 px
        // becomes 33.
        setLineHeight(lineHeight.toInt())
    }

    /**
     * getDimension scales the resource by screen density and returns a float in pixels without
     * rounding.
     */
    private fun sizeValue(id: Int): Float {
        return context.resources.getDimension(id)
    }

    /**
     * Stores the new state, then calls toggle, which leaves it unchanged, so isChecked returns
     * exactly the value passed here.
     */
    override fun setChecked(checked: Boolean) {
        isChecked = checked
        toggle()
    }

    override fun toggle() {
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    /**
     * Only forwards to the TextView implementation, so focus handling is unchanged.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * A TextView runs its marquee only while it reports focus, so a view ellipsized with MARQUEE
     * always claims focus and keeps scrolling even when another view holds real focus. Other
     * ellipsize modes report the actual focus.
     */
    override fun isFocused(): Boolean {
        if (ellipsize == TextUtils.TruncateAt.MARQUEE) {
            return true
        }
        return super.isFocused()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Visibility is updated before the superclass handles the change; when emptyTextGone is
        // false, this method only delegates.
        if (emptyTextGone) {
            if (TextUtils.isEmpty(text)) {
                visibility = GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }
}
