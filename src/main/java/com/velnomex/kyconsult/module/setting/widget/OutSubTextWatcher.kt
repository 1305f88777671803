/*
 * Caps an EditText's length and reports the character count and validity as the user types. The
 * constructor replaces the field's input filters with a length filter that shows a toast whenever
 * it trims input. afterTextChanged then writes the "n/max" counter and passes a validity flag to
 * the optional callback. The constructor only sets the filters, so the watcher still has to be
 * added to the EditText separately.
 */
package com.velnomex.kyconsult.module.setting.widget

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.kotlin.net.NetToast

class OutSubTextWatcher(
    inputView: EditText,
    private val inputNumTextView: TextView,
    private var maxInputNum: Int,
    private val onInputValidChange: ((isValid: Boolean) -> Unit)? = null
) : TextWatcher {
    init {
        // Assigning a new array drops any filters the EditText already had.
        inputView.filters = arrayOf(object : InputFilter.LengthFilter(
            maxInputNum
        ) {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                val result = super.filter(source, start, end, dest, dstart, dend)
                result?.let {
                    // LengthFilter returns null when the whole source fits, so a non-null result
                    // that differs from source means input was cut; e.g. with max 10, 8 chars
                    // present and 5 pasted, only 2 are kept and the toast shows.
                    if (result != source) {
                        NetToast.showToast("最多输入${maxInputNum}字")
                    }
                }
                return result
            }
        })
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            inputNumTextView.text = "${s.length}/${maxInputNum}"
            // Empty text counts as invalid, so clearing the field reports false to the callback.
            val isValid = !(s.isNullOrEmpty() || s.length > maxInputNum)
            onInputValidChange?.invoke(isValid)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
