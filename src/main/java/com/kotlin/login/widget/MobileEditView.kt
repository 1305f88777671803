/*
 * Wraps a phone-number input, a country code label and a clear button in one view, inflated from
 * layout_mobile_input. The view is the TextWatcher of its own mobileEdit. Each edit is passed
 * through PhoneFormat.format, regrouped with spaces into sb and written back. sb serves both as
 * the loop guard in onTextChanged and as the cursor target in afterTextChanged. Edit events are
 * relayed to textChangeListener, country code clicks go to onClickCountryCodeListener, and the
 * values are read back through the accessor methods.
 */
package com.kotlin.login.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.kotlin.login.R
import com.kotlin.login.phoneutils.PhoneFormat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.layout_mobile_input.view.*

class MobileEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), TextWatcher {

    // Holds the last formatted number and is shared by onTextChanged, formatStr and
    // afterTextChanged. formatStr rebuilds it before each setText, so it matches the text that is
    // written back.
    val sb: StringBuilder = StringBuilder()
    var textChangeListener: TextChangeListener? = null
    var onClickCountryCodeListener: OnClickCountryCodeListener? = null

    init {
        addView(View.inflate(context, R.layout.layout_mobile_input, null))
        mobileEdit.addTextChangedListener(this)
        // Clearing goes through setText, so the watcher still runs and afterTextChanged hides this
        // button again.
        clearMobileImg.setOnClickListener {
            mobileEdit.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        countryCodeText.setOnClickListener {
            onClickCountryCodeListener?.onClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        countryCodeText.typeface = Typeface.createFromAsset(context.assets,"font/regular.ttf")
    }

    fun requestEditFocus() {
        mobileEdit.requestFocus()
        // Showing the keyboard is deferred by 500 ms after the focus request.
        postDelayed({
            SoftKeyboardUtils.showInput(mobileEdit, context)
        }, 500)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (textChangeListener != null) {
            textChangeListener!!.beforeTextChanged(s, start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty field, where only the hint shows, uses 17dip, and any typed text uses 18dip.
        if (TextUtils.isEmpty(s)) {
            mobileEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        } else {
            mobileEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
        val str = s.toString()
        // The setText below re-enters this method. Because sb then equals the new text, the nested
        // call skips this block, which stops an endless formatting loop.
        if (sb.toString() != str) {
            // The listener is called only after this rewrite, and it is also called from the
            // nested call that setText triggers.
            formatStr(PhoneFormat.format(str))
            mobileEdit.setText(sb.toString())
        }
        if (textChangeListener != null) {
            textChangeListener!!.onTextChanged(s, start, before,count)
        }
    }

    // Rebuilds sb from scratch and puts a space before the character at index 3 and before every
    // fourth character after it, giving groups of 3-4-4. For example, "13812345678" becomes "138
    // 1234 5678", with spaces added at i=3 and i=7.
    private fun formatStr(format: String): String {
        val length = format.length
        sb.clear()
        run {
            var i = 0
            while (i < length) {
                sb.append(format[i])
                if (i == 3 || (i - 3) % 4 == 0) {
                    // The space is inserted just before the character appended on this step, so it
                    // opens the new group.
                    sb.insert(sb.length - 1, ' ')
                }
                ++i
            }
        }
        return sb.toString()
    }

    private fun formatPhone344(charSequence: CharSequence?, start: Int, before: Int) {
        sb.clear()
        val length = charSequence!!.length
        run {
            var i = 0
            while (i < length) {
                if (i != 3 && i != 8) {
                    if (charSequence[i] == ' ') {
                        ++i
                        continue
                    }
                }
                sb.append(charSequence[i])
                if (sb.length == 4 || sb.length == 9) {
                    if (sb[sb.length - 1] != ' ') {
                        sb.insert(sb.length - 1, ' ')
                    }
                }
                ++i
            }
        }
        if (sb.toString() != charSequence.toString()) {
            var index = start + 1
            if (sb[start] == ' ') {
                if (before == 0) {
                    ++index
                } else {
                    --index
                }
            } else if (before == 1) {
                --index
            }
            mobileEdit.setText(sb.toString())
            mobileEdit.setSelection(index)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Empty text puts the cursor at 0. Otherwise the cursor goes to sb.length, the end of the
        // formatted number once the formatting setText has run.
        if (TextUtils.isEmpty(s)) {
            clearMobileImg.visibility = View.GONE
            mobileEdit.setSelection(0)
        } else {
            clearMobileImg.visibility = View.VISIBLE
            mobileEdit.setSelection(sb.length)
        }
        if (textChangeListener != null) {
            textChangeListener!!.afterTextChanged(s)
        }
    }

    // Returns the displayed text, including the spaces added by formatStr.
    fun mobileText(): String {
        return mobileEdit.text.toString()
    }

    fun countryCodeText(): String {
        return countryCodeText.text.toString()
    }

    fun addCountryCodeText(text:String?){
        if (TextUtils.isEmpty(text)){
            return
        }
        countryCodeText.text = text
    }

    fun addTextChangedListener(textChangeListener: TextChangeListener) {
        this.textChangeListener = textChangeListener
    }

    fun addOnClickCountryCodeListener(onClickCountryCodeListener: OnClickCountryCodeListener){
        this.onClickCountryCodeListener = onClickCountryCodeListener
    }

    // Null or empty input leaves the field unchanged. Otherwise setText runs the watcher, so the
    // cached number is reformatted before the cursor moves to its end.
    fun addMobileText(cacheMobile: String?) {
        if (TextUtils.isEmpty(cacheMobile)) {
            return
        }
        mobileEdit.setText(cacheMobile)
        mobileEdit.setSelection(mobileEdit.text.length)
    }

    // Measures the number after PhoneFormat.format rather than the spaced display text returned by
    // mobileText.
    fun mobileLength(): Int {
        return PhoneFormat.format(mobileText()).length
    }

    // Every method has an empty default, so an implementer overrides only the events it needs.
    interface TextChangeListener {
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        fun afterTextChanged(s: Editable?) {}
    }

    interface OnClickCountryCodeListener {
        fun onClick(v: View)
    }
}
