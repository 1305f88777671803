/*
 * Builds and shows centered, fade-animated dialogs through the KYCommonDialog builder: a
 * two-option dialog, iOS-style one- and two-button dialogs, and a two-button dialog with a text
 * field. Each public function picks a layout, then in the build-child callback finds views by id,
 * fills texts, hides empty parts and wires the buttons. A click first notifies the caller, through
 * OnOptionListener or an input callback, and then dismisses the dialog.
 */
package com.dalnotra.kotlin.widget.dialog.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.KYClickListener

/**
 * @Description: 弹窗帮助类
 */
object DialogHelper {

    /**
     * 选择弹窗
     */
    fun showOptionDialog(
        context: Context?,
        title: String?,
        sub: String?,
        leftStr: String?,
        rightStr: String?,
        listener: OnOptionListener?
    ) {
        // The views are looked up inside the build-child callback, so these ids must exist in
        // view_dialog_option_new; the dialog passed to that callback is the one each click
        // dismisses.
        KYCommonDialog.Builder(context)
            .setDialogView(R.layout.view_dialog_option_new)
            .setWindowBackgroundP(0.5f)
            .setAnimStyle(R.style.KYAnimFade)
            .setGravity(Gravity.CENTER)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, view, _ ->
                val right = view.findViewById<AppCompatTextView>(R.id.tvRight)
                val left = view.findViewById<AppCompatTextView>(R.id.tvLeft)
                val titleTv = view.findViewById<AppCompatTextView>(R.id.tvTitle)
                val subView = view.findViewById<AppCompatTextView>(R.id.tvSub)
                // Button labels are only replaced when a non-empty string is given, so null or ""
                // keeps whatever text the layout defines.
                if (!TextUtils.isEmpty(leftStr))
                    left.text = leftStr
                if (!TextUtils.isEmpty(rightStr))
                    right.text = rightStr
                // The subtitle is made visible only when non-empty; otherwise its visibility stays
                // as the layout sets it.
                if (!TextUtils.isEmpty(sub)) {
                    subView.visibility = View.VISIBLE
                    subView.text = sub
                }
                // Unlike the other texts, the title is set even when null or empty.
                titleTv.text = title
                // The listener is called before dismissing; with a null listener the button just
                // closes the dialog.
                right.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        listener?.onRight()
                        dialog.dismiss()
                    }

                })
                left.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        listener?.onLeft()
                        dialog.dismiss()
                    }
                })
            }
            .show()
    }

    /**
     * 弹窗类似iOS的左右双按钮
     */
    fun showIosDoubleButtonDialog(
        context: Context?,
        title: String?,
        subtitle: String?,
        leftStr: String?,
        rightStr: String?,
        listener: OnOptionListener?
    ) {
        // Delegates in plain mode: withInput is false and there is no input callback, so the right
        // button reaches listener.onRight and the empty hint is never shown.
        showIosDoubleButtonDialog(
            context,
            title,
            false,
            subtitle,
            "",
            leftStr,
            rightStr,
            listener
        )
    }

    /**
     * 弹窗类似iOS的左右双按钮输入
     */
    fun showInputDoubleButton(
        context: Context?,
        title: String?,
        subtitle: String?,
        inputHint: String?,
        leftStr: String?,
        rightStr: String?,
        maxInput: Int = 5,
        inputDefault: String? = null,
        inputResultCallBack: ((String) -> Unit)
    ) {
        // Passes a null listener, so in this mode the left button only dismisses and the right
        // button hands the typed text to inputResultCallBack.
        showIosDoubleButtonDialog(
            context, title, true, subtitle, inputHint, leftStr, rightStr, null, inputResultCallBack,
            maxInput, inputDefault
        )
    }

    /**
     * 双按钮弹窗，withInput 为 true 时显示输入框并把输入回调给 inputResultCallBack
     */
    private fun showIosDoubleButtonDialog(
        context: Context?,
        title: String?,
        withInput: Boolean,
        subtitle: String?,
        inputHint: String?,
        leftStr: String?,
        rightStr: String?,
        listener: OnOptionListener?,
        inputResultCallBack: ((String) -> Unit)? = null,
        maxInput: Int = 5,
        inputDefault: String? = null,
    ) {
        KYCommonDialog.Builder(context)
            .setDialogView(R.layout.view_dialog_ios_double_button)
            .setWindowBackgroundP(0.5f)
            .setAnimStyle(R.style.KYAnimFade)
            .setGravity(Gravity.CENTER)
            .setCancelableOutSide(true)
            .setWidth(context?.resources?.getDimensionPixelOffset(R.dimen.dp_290) ?: 0)
            .setBuildChildListener { dialog, view, _ ->
                val right = view.findViewById<AppCompatTextView>(R.id.iosDoubleButtonRight)
                val left = view.findViewById<AppCompatTextView>(R.id.iosDoubleButtonLeft)
                val titleTv = view.findViewById<AppCompatTextView>(R.id.iosDoubleButtonTitle)
                val subView = view.findViewById<AppCompatTextView>(R.id.iosDoubleButtonSubtitle)
                val etInput = view.findViewById<EditText>(R.id.iosDoubleButtonInput)
                left.text = leftStr
                right.text = rightStr
                // An empty or null label hides its button entirely, e.g. rightStr "" leaves only
                // the left button.
                if (TextUtils.isEmpty(leftStr))
                    left.visibility = View.GONE
                if (TextUtils.isEmpty(rightStr))
                    right.visibility = View.GONE
                appTextAndVisibility(titleTv, title)
                appTextAndVisibility(subView, subtitle)
                if (withInput) {
                    // The default text is written before the watcher and the length filter are
                    // attached, so neither of them acts on this initial text; the cursor is then
                    // placed at its end.
                    etInput.setText(inputDefault ?: "")
                    etInput.setSelection(etInput.text.length)
                    etInput.visibility = View.VISIBLE
                    etInput.hint = inputHint
                    etInput.addTextChangedListener(InputWatcher(etInput))
                    // Caps typed length at maxInput characters; with the default 5, typing
                    // "abcdefg" leaves "abcde".
                    etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxInput))
                }
                right.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        // In input mode the right button sends the current text, possibly empty,
                        // and listener.onRight is not called; otherwise only the listener is
                        // notified.
                        if (withInput) {
                            val input = etInput.text.toString()
                            inputResultCallBack?.invoke(input)
                        } else {
                            listener?.onRight()
                        }
                        dialog.dismiss()
                    }
                })
                // Left behaves the same in both modes, calling onLeft only when a listener exists.
                left.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        listener?.onLeft()
                        dialog.dismiss()
                    }
                })
            }
            .show()
    }

    /**
     * 类似IOS的单按钮
     */
    fun showIosSingleButtonDialog(
        context: Context?,
        title: String?,
        subtitle: String? = "",
        btnStr: String? = "",
        listener: OnOptionListener? = null,
        cancelableOutSide: Boolean = true
    ) {
        // Only in this variant does the caller choose whether a touch outside closes the dialog;
        // with the default empty subtitle and button text, both views are hidden.
        KYCommonDialog.Builder(context)
            .setDialogView(R.layout.view_dialog_ios_single_button)
            .setWindowBackgroundP(0.5f)
            .setAnimStyle(R.style.KYAnimFade)
            .setGravity(Gravity.CENTER)
            .setWidth(context?.resources?.getDimensionPixelOffset(R.dimen.dp_290) ?: 0)
            .setCancelableOutSide(cancelableOutSide)
            .setBuildChildListener { dialog, view, _ ->
                val right = view.findViewById<AppCompatTextView>(R.id.iosSingleButtonRight)
                val titleTv = view.findViewById<AppCompatTextView>(R.id.iosSingleButtonTitle)
                val subView = view.findViewById<AppCompatTextView>(R.id.iosSingleButtonSubtitle)
                right.text = btnStr
                if (TextUtils.isEmpty(btnStr))
                    right.visibility = View.GONE
                appTextAndVisibility(titleTv, title)
                appTextAndVisibility(subView, subtitle)
                right.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        listener?.onRight()
                        dialog.dismiss()
                    }

                })
            }
            .show()
    }


    /**
     * Shows tv with str, or hides it with GONE when str is null or empty so it takes no layout
     * space.
     */
    private fun appTextAndVisibility(tv: TextView, str: String?) {
        if (str.isNullOrEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            tv.text = str
        }
    }

    /**
     * Shows the svg_edit_2 drawable on the left of the watched field while it is empty and removes
     * it once any text is present.
     */
    private class InputWatcher(val textView: TextView) : TextWatcher {
        val startDrawable: Drawable? =
            ContextCompat.getDrawable(textView.context, R.drawable.svg_edit_2)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Runs after each edit: length 0 or a null Editable puts the drawable in the left slot,
         * e.g. deleting the last character shows it again while typing "a" clears it; the other
         * three slots are always null.
         */
        override fun afterTextChanged(s: Editable?) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                if ((s?.length ?: 0) == 0) startDrawable else null,
                null,
                null,
                null
            )
        }
    }

}
