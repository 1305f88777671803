/*
 * Maps each character of a number string to an image resource, one constant per glyph, and decodes
 * each glyph bitmap on first use, keeping it in the constant for reuse. getListByNum turns a
 * string into the glyph array that KYNumberView measures and draws.
 */
package com.kotlin.ui.widget.common.number

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.kotlin.ui.R

enum class KYNumber(private val resId: Int) {
    Zero(R.mipmap.number_0), One(R.mipmap.number_1), Two(R.mipmap.number_2), Three(R.mipmap.number_3), Four(R.mipmap.number_4), Five(R.mipmap.number_5), Six(
        R.mipmap.number_6
    ),
    Seven(R.mipmap.number_7), Eight(R.mipmap.number_8), Nine(R.mipmap.number_9),
    Point(R.mipmap.number_point), DoublePoint(R.mipmap.number_double_point), Comma(R.mipmap.number_comma), Line(R.mipmap.number_line),
    K(R.mipmap.number_k), W(R.mipmap.number_w), Rmb(R.mipmap.number_rmb), Plus(R.mipmap.number_plus);

    /**
     * Held per enum constant, so one decoded bitmap is shared by every view in the process.
     */
    private var srcBitmap: Bitmap? = null

    private fun createBitmap(context: Context): Bitmap {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    fun getBitmap(context: Context): Bitmap {
        if (srcBitmap == null) {
            srcBitmap = createBitmap(context)
        }
        // A bitmap recycled elsewhere is decoded again rather than returned.
        if (srcBitmap?.isRecycled == true){
            srcBitmap = createBitmap(context)
        }
        return srcBitmap ?: createBitmap(context)
    }

    companion object{
        private fun getNumByChar(numChar :Char) : KYNumber{
            // Only lowercase 'k' and 'w' match, and '￥' is the full-width yen sign that
            // KYNumberView prepends.
            return when(numChar){
                '.' -> Point
                ':' -> DoublePoint
                ',' -> Comma
                'k' -> K
                'w' -> W
                '￥' -> Rmb
                '+' -> Plus
                '-' -> Line
                else ->{
                    // Subtracting '0' gives the digit value, e.g. '7' gives 7, and values()[7] is
                    // Seven only because the first ten constants are declared in digit order. Any
                    // other character, such as a space, becomes Zero.
                    val index = numChar.minus('0')
                    if (index in 0..9){
                        values()[index]
                    }else{
                        Zero
                    }
                }
            }
        }

        /**
         * One glyph per character in the same order; "" gives an empty array.
         */
        fun getListByNum(num: String):Array<KYNumber>{
            return Array(num.length){
                getNumByChar(num[it])
            }
        }
    }
}
