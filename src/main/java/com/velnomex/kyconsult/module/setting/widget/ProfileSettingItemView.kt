/*
 * Renders one profile setting row (name, value, trailing icon, divider) configured from the psi_
 * XML attributes. The init block inflates the row layout and reads those attributes. The psi_value
 * attribute also becomes the placeholder text that is restored whenever an empty value is set.
 * updateValue swaps in a value or the placeholder and recolors it. setValueText changes only the
 * text. getText reports the placeholder as an empty string so callers can tell that no value was
 * entered.
 */
package com.velnomex.kyconsult.module.setting.widget

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.velnomex.kyconsult.R
import com.kotlin.ui.widget.FitTextView

class ProfileSettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * Placeholder taken from psi_value; getText compares against it, so a real value equal to the
     * placeholder reads back as empty.
     */
    private var emptyStr: String? = null
    /**
     * Replaced in init with the psi_textColor color, or the resolved c1A1A1A color when that
     * attribute is absent; only init reads it.
     */
    private var valueColor:Int = R.color.c100
    /**
     * 区号
     */
    var areaCode = ""

    init {
        // Inflating with this as root attaches the row layout as a child of this FrameLayout, so
        // the findViewById calls below find its views.
        LayoutInflater.from(context).inflate(R.layout.item_profile_setting, this)
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.ProfileSettingItemView)
        val name = array.getString(R.styleable.ProfileSettingItemView_psi_name)
        findViewById<FitTextView>(R.id.itemProfileSettingName).text =
            if (TextUtils.isEmpty(name)) "" else name
        val value = array.getString(R.styleable.ProfileSettingItemView_psi_value)
        // A missing psi_value gives an empty placeholder, so setting an empty value later shows a
        // blank value.
        emptyStr = value ?: ""
        findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text =
            if (TextUtils.isEmpty(value)) "" else value
        valueColor =
            array.getColor(
                R.styleable.ProfileSettingItemView_psi_textColor,
                ContextCompat.getColor(context, R.color.c1A1A1A))

        // Without an explicit psi_textColor, the initial value uses c50, the same color
        // updateValue uses for an empty value, instead of the c1A1A1A fallback.
        if (array.hasValue(R.styleable.ProfileSettingItemView_psi_textColor)) {
            setValueColor(valueColor)
        } else {
            setValueColor(
                ContextCompat.getColor(
                    context,
                    R.color.c50
                )
            )
        }
        val iconVisibility = array.getBoolean(
            R.styleable.ProfileSettingItemView_psi_showIcon,
            true)
        // A hidden icon is INVISIBLE rather than GONE, so it still takes up its space; the divider
        // below uses GONE instead.
        findViewById<AppCompatImageView>(R.id.itemProfileSettingIcon).visibility =
            if (iconVisibility) {
                val iconRes = array.getResourceId(
                    R.styleable.ProfileSettingItemView_psi_iconRes,
                    R.mipmap.percenter_icon_arrows_grey)
                findViewById<AppCompatImageView>(R.id.itemProfileSettingIcon)
                    .setImageResource(iconRes)
                View.VISIBLE
            } else View.INVISIBLE

        val dividerVisibility = array.getBoolean(
            R.styleable.ProfileSettingItemView_psi_divider,
            true)
        findViewById<View>(R.id.divider).visibility =
            if (dividerVisibility) View.VISIBLE else View.GONE

        // The TypedArray is recycled after its last read, and no attribute may be read from it
        // after this.
        array.recycle()
    }

    /**
     * Example: with placeholder "Not set", a row showing "Not set" returns "", while one showing
     * "Beijing" returns "Beijing".
     */
    fun getText(): String = if (emptyStr == findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text.toString())
        "" else findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text.toString()


    /**
     * Null or empty shows the placeholder in c50, and any other value shows in c100, so the color
     * signals whether a real value is set.
     */
    fun updateValue(value: String?) {
        if (TextUtils.isEmpty(value)) {
            setValueColor(
                ContextCompat.getColor(
                    context,
                    R.color.c50
                )
            )
            findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text = emptyStr
        } else {
            setValueColor(
                ContextCompat.getColor(
                    context,
                    R.color.c100
                )
            )
            findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text = value
        }
    }

    /**
     * Same rule as the String overload, but a styled value keeps its spans.
     */
    fun updateValue(value: SpannableString?) {
        if (TextUtils.isEmpty(value)) {
            setValueColor(
                ContextCompat.getColor(
                    context,
                    R.color.c50
                )
            )
            findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text = emptyStr
        } else {
            setValueColor(
                ContextCompat.getColor(
                    context,
                    R.color.c100
                )
            )
            findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text = value
        }
    }
    /**
     * Unlike updateValue, this leaves the text color unchanged, so the caller must recolor if the
     * value switches between empty and filled.
     */
    fun setValueText(value: String?) {
        if (TextUtils.isEmpty(value)) {
            findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text = emptyStr
        } else {
            findViewById<AppCompatTextView>(R.id.itemProfileSettingValue).text = value
        }
    }

    /**
     * Colors only the value view; the name view's color is not touched.
     */
    fun setValueColor(
        @ColorInt colorInt: Int
    ) {
        findViewById<AppCompatTextView>(R.id.itemProfileSettingValue)
            .setTextColor(colorInt)
    }
}
