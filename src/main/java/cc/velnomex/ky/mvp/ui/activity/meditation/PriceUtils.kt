/*
 * Builds a styled price label in a TextView. When the price is effectively zero it shows a free
 * label; otherwise it shows the price. In both cases a struck-through original price can follow,
 * with the currency word " 月亮币" added. All parts use one accent color, with sizes from fixed 9sp
 * spans or dimen resources.
 */
package cc.velnomex.ky.mvp.ui.activity.meditation

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView
import cc.velnomex.ky.R

object PriceUtils {
    /**
     * Any price within 0.0001 of zero counts as free, which avoids exact float equality; for
     * example 0.00005 is free and 0.01 is not.
     */
    fun isFree(price:Float):Boolean{
        return Math.abs(price - 0) < 0.0001
    }
    fun addPriceText(textView: TextView, price: Float,originPrice:Float,defStr:String="限免"){
        val spanned = SpannableStringBuilder()
        if (isFree(price)) {
            var start = spanned.length
            spanned.append(defStr)
            var end = spanned.length
            // In the free branch the label gets the accent color and a 9sp size, since the second
            // argument `true` makes AbsoluteSizeSpan read the value as dp-scaled.
            spanned.setSpan(ForegroundColorSpan(Color.parseColor("#FFC483")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spanned.setSpan(AbsoluteSizeSpan(9, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (originPrice > 0f) {
                // The strike starts at end + 2, past the two spaces. With the default
                // two-character label and an original price of 12.0, the text "12.0" at indexes 4
                // to 8 is struck through.
                spanned.append("  $originPrice")
                spanned.setSpan(
                    StrikethroughSpan(),
                    end + 2,
                    spanned.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanned.append(" 月亮币")
                // These spans start at start + 2. For the two-character default label that is
                // where the spaces begin, so they cover the spaces, the old price and the currency
                // word.
                spanned.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFC483")),
                    start + 2,
                    spanned.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spanned.setSpan(
                    AbsoluteSizeSpan(textView.context.resources.getDimensionPixelSize(R.dimen.sp_10)),
                    start + 2,
                    spanned.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

        } else {
            val start = spanned.length
            // In the paid branch the price is written through Float's toString, so 9.9f gives
            // "9.9" and 10f gives "10.0". The builder is empty, so start is 0 and the bold and 9sp
            // spans cover the same range as the color.
            spanned.append(""+price)
            val end = spanned.length
            spanned.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanned.setSpan(ForegroundColorSpan(Color.parseColor("#FFC483")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spanned.setSpan(AbsoluteSizeSpan(9, true), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (originPrice > 0f) {
                spanned.append("  $originPrice")
                spanned.setSpan(
                    StrikethroughSpan(),
                    end + 2,
                    spanned.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Unlike the free branch, the currency word is added even without an original price.
            // The color and sp_9 size spans cover everything after the price.
            spanned.append(" 月亮币")
            spanned.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFC483")),
                end, spanned.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spanned.setSpan(
                AbsoluteSizeSpan(textView.context.resources.getDimensionPixelSize(R.dimen.sp_9)),
                end, spanned.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        textView.text = spanned
    }
}
