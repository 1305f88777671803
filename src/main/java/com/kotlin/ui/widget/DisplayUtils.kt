/*
 * Helpers for dismissing the soft keyboard, measuring text and making a window translucent.
 * ellipsizeString measures text with getStaticLayout, first to see whether it fits within the line
 * limit and then repeatedly while trimming it. It then sets the result on the TextView.
 */
package com.kotlin.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

object DisplayUtils {

    /**
     * Touching any of the given views hides the keyboard and clears the edit text's focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun applyHideKeyboardOnTouch(editText: EditText, vararg views: View) {
        // Replaces any touch listener each view already had.
        views.forEach {
            it.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    editText.clearFocus()
                }
                // Returning false leaves the touch unconsumed, so the view still handles it, for
                // example as a click or a scroll.
                false
            }
        }
    }

    fun getStaticLayout(text: CharSequence, paint: TextPaint, width: Int): StaticLayout {
        // A negative width, such as from a view narrower than its padding, is raised to 0.
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(0))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
    }

    /**
     * Shows text in at most maxLines lines of the view's width, cutting the rest off with "…".
     */
    fun ellipsizeString(textView: TextView, text: String, maxLines: Int) {
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        // A view not yet laid out has width 0 here, so the text is set whole.
        if (width <= 0) {
            textView.text = text
            return
        }
        val layout = getStaticLayout(text, textView.paint, width)
        if (layout.lineCount <= maxLines) {
            textView.text = text
            return
        }
        val ellipsis = "…"
        // This is the end of the last allowed line; for example, with maxLines 2 it is the end of
        // line index 1.
        var end = layout.getLineEnd(maxLines - 1)
        // Re-measures with the ellipsis attached, since adding it can push the last word onto a
        // new line. With end 40, if 40 characters plus … take three lines, it tries 39, and so on
        // down to 0.
        while (end > 0 && getStaticLayout(text.substring(0, end) + ellipsis, textView.paint, width).lineCount > maxLines) {
            end--
        }
        textView.text = text.substring(0, end) + ellipsis
    }

    /**
     * Lets the activity's window show what lies behind it.
     */
    fun convertActivityToTranslucent(activity: Activity) {
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.setTranslucent(true)
    }
}
