/*
 * Builds styled text: it formats money and assembles strings of pre + middle + end in which only
 * the middle is colored or made clickable. Span ranges run from pre.length to pre.length plus the
 * middle's length, so an empty middle gives an empty span.
 */
package com.kotlin.ui.widget.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.text.DecimalFormat

object TextStyleUtil {

    fun formatMoneyString(money: Float): String {
        // Allows up to two decimals and drops trailing zeros: 12.5f gives "12.5" and 3.0f gives
        // "3".
        val dfs = DecimalFormat("0.##")
        return dfs.format(money)
    }

    fun getCenterHighlightText(
        pre: String,
        end: String,
        highlightText: String,
        highlightColor: Int
    ): CharSequence {
        val string = SpannableString(pre + highlightText + end)
        string.setSpan(
            ForegroundColorSpan(highlightColor),
            pre.length,
            pre.length + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return string
    }


    fun applyCenterClickableText(
        textView: TextView,
        pre: String,
        end: String,
        clickableText: String,
        clickableColor: Int,
        onClick: () -> Unit
    ) {
        val string = SpannableString(pre + clickableText + end)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
                // The click is also passed to the analytics helper's trackViewOnClick after the
                // callback runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = clickableColor
                ds.isUnderlineText = false //去掉下划线
            }
        }

        string.setSpan(
            clickableSpan,
            pre.length,
            pre.length + clickableText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // ClickableSpan only receives taps under LinkMovementMethod, and the transparent highlight
        // hides the colored flash on press.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.parseColor("#00000000")
        textView.text = string
    }

}
