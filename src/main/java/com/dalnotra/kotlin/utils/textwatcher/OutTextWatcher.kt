/*
 * Counts characters in edited text and writes "count/limit" into inputNumTextView, with the count
 * red once over the limit. Only afterTextChanged does work; it reports through the open hooks
 * onInputValidChange and onOutOfMaxLength. A negative limit turns counting off.
 */
package com.dalnotra.kotlin.utils.textwatcher

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.kotlin.net.NetToast

/**
 *
 * 超过限定字符会标记颜色的TextWatcher
 */
open class OutTextWatcher(
    private val inputNumTextView: TextView,

    private var maxInputNum: Int
) : TextWatcher {
    /***
     * 超过范围后的字体样式
     */
    private val oversizeStyle =
        ForegroundColorSpan(Color.parseColor("#E13F40"))


    /***
     * 用于对字符串的颜色进行设置
     */
    private val ssb = SpannableStringBuilder()

    /***
     * 重设超过的字数,若传入<0,则不显示
     */
    fun setMaxInputNum(num: Int) {
        this.maxInputNum = num
        // With counting off, afterTextChanged returns before reporting, so validity is reported as
        // true once here; a new non-negative limit only takes effect on the next text change.
        if (num < 0) {
            onInputValidChange(true)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) {
            return
        }
        val inputLength = s.length
        if (maxInputNum < 0) {
            //不进行计算,全当成合法输入
            return
        }
        // Empty text is invalid: with a limit of 10, lengths 0 and 11 report false, while 1 to 10
        // report true.
        onInputValidChange(inputLength != 0 && inputLength <= maxInputNum)
        if (inputLength > maxInputNum) {
            //设置提醒
            ssb.clear()
            val countText = inputLength.toString()
            ssb.append(countText + "/" + maxInputNum)
            ssb.setSpan(
                oversizeStyle,
                0,
                countText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            inputNumTextView.text = ssb
            onOutOfMaxLength(s)
        } else {
            inputNumTextView.text = "$inputLength/$maxInputNum"
        }
    }

    //输入字符数是否合法
    open fun onInputValidChange(isInputValid: Boolean) {

    }

    //输入字符数超出范围
    open fun onOutOfMaxLength(editable: Editable?) {
        NetToast.showToast("内容超过限定的字数")
    }
}
