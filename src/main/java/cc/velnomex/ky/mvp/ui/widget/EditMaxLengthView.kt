/*
 * Builds a text box with a live character counter, set up from XML attributes. The constructor
 * reads the hint and the maximum length, which is 100 when unset. It inflates the edit layout,
 * caps input with a length filter and shows the counter as count/maximum. Each text change updates
 * the counter and notifies the optional CallBack. Callers read the text and hint back through
 * getTxt and getHint, or use et directly.
 */
package cc.velnomex.ky.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import cc.velnomex.ky.R

@SuppressLint("SetTextI18n")
class EditMaxLengthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var mOnClickListener: View.OnClickListener? = null
    var et: EditText? = null
        private set

    private var hintStr = ""
    private var w = 0
    private var h = 0
    /**
     * Maximum character count; it feeds both the length filter and the counter's denominator.
     */
    private var len = 0

    fun setOnItemClickListener(onClickListener: View.OnClickListener) {
        mOnClickListener = onClickListener
    }

    /**
     * Optional; when it is unset, text changes only update the counter.
     */
    private var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    /**
     * 注册自定义属性
     * @param attrs
     */
    init {
        val context = context
        val rootView = LayoutInflater.from(context)
        val array = context.obtainStyledAttributes(attrs, R.styleable.EditMaxLengthView)
        hintStr = array.getString(R.styleable.EditMaxLengthView_EditMaxLengthView_hint_str) ?: ""
        w = array.getDimensionPixelOffset(R.styleable.EditMaxLengthView_EditMaxLengthView_w, 0)
        h = array.getDimensionPixelOffset(R.styleable.EditMaxLengthView_EditMaxLengthView_h, 0)
        len = array.getInt(R.styleable.EditMaxLengthView_EditMaxLengthView_max_length, 100)
        val currentView = rootView.inflate(R.layout.layout_edit_max_length, this, false)
        val tv = currentView.findViewById<TextView>(R.id.tv)
        // With the default length this reads 0/100 until the first edit.
        tv.text = String.format("0/%s", len)
        et = currentView.findViewById(R.id.et) as EditText
        if (et != null) {
            et!!.hint = hintStr
        }
        // Input past len characters is cut off, so pasting 120 characters under a limit of 100
        // keeps 100 and shows 100/100.
        et!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(len))
        et!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                // Uses the editor's full length rather than count, which is only the size of the
                // changed span.
                tv.text = String.format("%s/%s", et!!.length(), len)
                if (callBack != null) {
                    callBack!!.onTextChanged()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        addView(currentView)
        // The TypedArray is recycled only after every attribute has been read from it.
        array.recycle()
    }


    fun getTxt(): String {
        return et?.text.toString()
    }

    fun getHint(): String {
        return et?.hint.toString()
    }

    interface CallBack {
        fun onTextChanged()
    }
}
