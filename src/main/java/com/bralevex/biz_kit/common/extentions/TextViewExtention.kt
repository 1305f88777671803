/*
 * Builds styled text for a TextView. One overload colours the first match of a substring and makes
 * it clickable. The other colours the first match of each string in a list. Both set
 * LinkMovementMethod and a transparent highlight.
 */
package com.bralevex.biz_kit.common.extentions

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 设置高亮字体内容
 */
fun TextView.setSpannableString(
    text: String,
    lightText: String,
    @ColorInt lightColor: Int,
    callback: (() -> Unit)?
) = setSpannableString(text, lightText, lightColor, false, callback)


fun TextView.setSpannableString(
    text: String,
    lightText: String,
    @ColorInt lightColor: Int,
    //是否加下划线
    isUnderlineText: Boolean = false,
    callback: (() -> Unit)?
) {
    // Only the first match is styled. If lightText is absent, start is -1 and both spans are
    // skipped. Example: "ab cd" with "cd" gives start 3 and end 5.
    val start = text.indexOf(lightText)
    val end = start + lightText.length
    val spannableBuilder = SpannableStringBuilder(text)
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The callback may be null. The click is reported to analytics either way.
            callback?.let { it() }
            //神策埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after super so this flag replaces the default link underline.
            ds.isUnderlineText = isUnderlineText
        }
    }
    val colorSpan = ForegroundColorSpan(lightColor)
    if (start >= 0) spannableBuilder.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    if (start >= 0) spannableBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    // ClickableSpan receives taps only through LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableBuilder)
    //去掉点击背景颜色
    this.highlightColor = Color.TRANSPARENT
}

inline fun TextView.setSpannableString(
    text: String,
    lightTexts: List<String>,
    @ColorInt lightColor: Int
) {
    val spannableBuilder = SpannableStringBuilder(text)
    for (lightText in lightTexts) {
        // Each entry is searched in the full text. A missing entry is skipped, and overlapping
        // matches get stacked colour spans.
        val start = text.indexOf(lightText)
        if (start < 0) continue
        val end = start + lightText.length
        val colorSpan = ForegroundColorSpan(lightColor)
        spannableBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableBuilder)
    //去掉点击背景颜色
    this.highlightColor = Color.TRANSPARENT
}
