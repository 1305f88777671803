/*
 * Chat input field that starts disabled. A touch enables it unless preInputCheck returns false.
 * Each text change recomputes the height from the line count, capped at maxShowLine, or fixed at
 * one line while disabled if singleLineOnDisable is set. The hint is moved into lastHint while
 * text is present and restored when the text becomes empty. Enable changes trigger
 * onInputEnableUpdate and show or hide the soft keyboard after a delay.
 */
package com.kotlin.ui.widget.voice

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import com.blankj.utilcode.util.KeyboardUtils
import com.kotlin.ui.widget.ait.AitEditText
import com.kotlin.ui.widget.defaultImpl.AfterTextWatcher

class CommonChatInputEditText(context: Context, attrs: AttributeSet?) : AitEditText(context, attrs) {

    private var singleLineOnDisable = false

    /**
     * The setter is renamed because its JVM signature would clash with setPreInputCheck below.
     */
    @set:JvmName("updatePreInputCheck")
    var preInputCheck: () -> Boolean = { true }
    fun setPreInputCheck(check: () -> Boolean) { preInputCheck = check }
    var onInputEnableUpdate: (Boolean) -> Unit = {}
    var afterViewHeightUpdate: () -> Unit = {}
    var maxShowLine = 3

    private var lastHint: CharSequence? = null

    init {
        isEnabled = false
        addTextChangedListener(object : AfterTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                updateViewHeight()
                // lastHint is non-null only while a hint is being held back. Once the text is
                // empty it goes back to hint.
                if (s != null && s.length == 0) {
                    if (lastHint != null) {
                        hint = lastHint
                        lastHint = null
                    }

                } else if (!hint.isNullOrEmpty()) {
                    lastHint = hint
                    hint = ""
                }
            }

        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestFocus()
    }

    fun updateSingleLineOnDisable(singleLineOnDisable: Boolean) {
        this.singleLineOnDisable = singleLineOnDisable
        if (!isEnabled) updateViewHeight()

    }

    fun updateInputEnable(enableInput: Boolean, delayTime: Long = 100) {
        updateInputEnable(enableInput, delayTime, true)
    }

    /**
     * outSet is true for calls from outside, which move the cursor to the end and show the
     * keyboard. Touch calls pass false and leave both to normal touch handling.
     */
    private fun updateInputEnable(enableInput: Boolean, delayTime: Long = 100, outSet: Boolean) {


        // Repeated calls with the same state return early without firing the callback again.
        if (isEnabled == enableInput) return
        isEnabled = enableInput
        updateViewHeight()


        if (enableInput && outSet)
            setSelection(text.toString().length)

        postDelayed({
            onInputEnableUpdate.invoke(enableInput)
            if (!enableInput)
                KeyboardUtils.hideSoftInput(this)
            else if (outSet)
                KeyboardUtils.showSoftInput(this)
        }, delayTime)
    }

    private fun updateViewHeight() {
        post {
            // Example: lineHeight 50, lineSpacingExtra 10, padding 20 and 5 lines capped at 3 give
            // 40×3 + 10×2 + 20 = 160.
            var useLine = lineCount.coerceAtMost(maxShowLine)

            if (!isEnabled && singleLineOnDisable) useLine = 1
            val singleLineHeight = (lineHeight - lineSpacingExtra)
            val padding = paddingTop + paddingBottom
            val lineSpace = lineSpacingExtra * (useLine - 1)
            height = (singleLineHeight * useLine + lineSpace + padding).toInt()
            // This is posted again so the callback runs after the new height has been set.
            post {
                afterViewHeightUpdate.invoke()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A touch on a disabled field whose check fails is consumed and the field stays disabled.
        return if (!isEnabled && !preInputCheck()) {
            true
        } else {
            updateInputEnable(true, outSet = false)
            super.onTouchEvent(event)
        }
    }

    /**
     * 暂存hint
     */
    fun updateHint(hintText: CharSequence) {
        // A non-null lastHint means text is present and the visible hint is blanked. The new hint
        // is stored until the text is cleared.
        if (lastHint == null) {
            hint = hintText
        } else {
            lastHint = hintText
        }
    }
}
