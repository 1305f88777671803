/*
 * Attaches styling spans to a range of a SpannableStringBuilder: text color, absolute size or a
 * click handler. Every span uses SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the range start
 * takes the style while text inserted at the end does not.
 */
package com.app.component.span

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorInt

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 涉及自定义效果修改这个工具类
 */
object SpanUtils {
    fun setColorSpan(
        span: SpannableStringBuilder,
        startIndex: Int,
        endIndex: Int,
        @ColorInt color: Int
    ) {
        // endIndex is exclusive: start 2 and end 5 style characters 2, 3 and 4.
        span.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * AbsoluteSizeSpan is built without the dip flag, so textSizePx is read as raw pixels.
     */
    fun setTextSizeSpan(span: SpannableStringBuilder, startIndex: Int, endIndex: Int, textSizePx: Int) {
        span.setSpan(
            AbsoluteSizeSpan(textSizePx),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    fun setClickSpan(
        span: SpannableStringBuilder,
        startIndex: Int,
        endIndex: Int,
        spanClickListener: SpanClickListener
    ) {
        span.setSpan(object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                // Skipping super drops both the default underline and the link color, so the text
                // keeps any color set with setColorSpan.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // The caller's callback runs before the click is reported to the analytics helper.
                spanClickListener.onClickSpan()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

        }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
