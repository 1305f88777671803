/*
 * Shows a four-digit code as a row of boxes, while a transparent, cursorless numeric EditText
 * placed over them takes the real typing. The init block builds the boxes first and adds the
 * EditText afterwards, so in the FrameLayout it sits on top and gets the touches and keyboard
 * input. After every text change the watcher copies one character into each box and then tells the
 * listener: inputComplete when all four digits are present, invalidContent otherwise.
 * getEditContent reads the EditText itself, not the boxes.
 */
package com.kotlin.login.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 短信验证码输入框：每位数字一个格子，输入由盖在格子上的透明 EditText 接收；
 * 输满后回调 inputComplete，未输满时回调 invalidContent
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Number of boxes; the same value caps the EditText through its LengthFilter, so changing it
     * keeps the boxes and the input length in step.
     */
    private val codeCount = 4

    private val textViews = mutableListOf<TextView>()

    val editText: EditText

    private var inputCompleteListener: InputCompleteListener? = null

    init {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        // Each box is 48dp square, and the EditText gets the same height so it covers the row.
        val size = dp(48f)
        val margin = dp(8f)
        for (i in 0 until codeCount) {
            val tv = TextView(context)
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.parseColor("#333333"))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            tv.background = GradientDrawable().apply {
                setColor(Color.parseColor("#F5F5F5"))
                cornerRadius = dp(6f).toFloat()
            }
            val lp = LinearLayout.LayoutParams(size, size)
            lp.leftMargin = margin
            lp.rightMargin = margin
            container.addView(tv, lp)
            textViews.add(tv)
        }
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        editText = EditText(context)
        editText.setBackgroundColor(Color.TRANSPARENT)
        editText.setTextColor(Color.TRANSPARENT)
        editText.isCursorVisible = false
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Input past four characters is rejected, so the watcher never sees more text than there
        // are boxes.
        editText.filters = arrayOf(InputFilter.LengthFilter(codeCount))
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, size))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                for (i in textViews.indices) {
                    // Example: content "12" fills boxes 0 and 1 and clears boxes 2 and 3, so a
                    // deleted digit also disappears from its box.
                    textViews[i].text = if (i < content.length) content[i].toString() else ""
                }
                if (content.length == codeCount) {
                    inputCompleteListener?.inputComplete()
                } else {
                    // Called for every shorter text, including after each deletion and when the
                    // field is emptied, so listeners can get it many times in a row.
                    inputCompleteListener?.invalidContent()
                }
            }
        })
    }

    /**
     * Truncates to whole pixels; at density 2.75, 48dp gives 132 px and 8dp gives 22 px.
     */
    private fun dp(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }

    fun setInputCompleteListener(inputCompleteListener: InputCompleteListener?) {
        // Passing null detaches the listener; the watcher's ?. calls then skip both callbacks.
        this.inputCompleteListener = inputCompleteListener
    }

    /**
     * 已输入的验证码
     */
    fun getEditContent(): String {
        return editText.text.toString()
    }

    interface InputCompleteListener {

        fun inputComplete()

        fun invalidContent()
    }
}
