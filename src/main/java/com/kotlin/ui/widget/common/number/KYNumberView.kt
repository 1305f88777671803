/*
 * Draws a number string as a row of KYNumber glyph bitmaps, each scaled to a height chosen by its
 * kind and bottom-aligned. Setting numValue triggers measure and draw, and onMeasure and onDraw
 * walk the same glyph list with the same height rules. Digits before the first '.' use
 * preLineHeight and later ones endLineHeight; the point uses pointLineHeight, and the yen sign
 * uses rmbLineHeight plus its own end and bottom margins. The setters format money with thousands
 * commas, or time as mm:ss, before assigning numValue.
 */
package com.kotlin.ui.widget.common.number

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

import com.kotlin.ui.R
import com.kotlin.ui.widget.common.number.KYNumber.Companion.getListByNum
import com.kotlin.ui.widget.common.number.KYNumber.Point
import com.kotlin.ui.widget.common.number.KYNumber.Rmb

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

class KYNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // FrameLayout skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false)
    }
    private val srcRect = Rect()
    private val dstRect = Rect()

    /**
     * Width depends on the glyphs, so a new value requests layout as well as a redraw.
     */
    var numValue = ""
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * Pixel defaults for when attributes are absent; lineHeight is read first in init so the other
     * heights fall back to it.
     */
    private var lineHeight = 82f
    private var preLineHeight = 82f
    private var rmbLineHeight = 82f
    private var endLineHeight = 82f
    private var pointLineHeight = 82f
    private var rmbMarginEnd = 0f
    private var rmbMarginBottom = 0f

    private val numPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_IN paints every glyph pixel in the filter color while keeping its alpha; init
        // replaces this with ky_num_color.
        colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.KYNumberView).apply {
            numValue = getString(R.styleable.KYNumberView_ky_num_num) ?: ""
            lineHeight = getDimension(R.styleable.KYNumberView_ky_num_lineHeight, lineHeight)
            rmbLineHeight = getDimension(R.styleable.KYNumberView_ky_num_rmbHeight, lineHeight)
            rmbMarginEnd = getDimension(R.styleable.KYNumberView_ky_num_rmbMarginEnd, 0f)
            rmbMarginBottom = getDimension(R.styleable.KYNumberView_ky_num_rmbMarginBottom, 0f)
            preLineHeight = getDimension(R.styleable.KYNumberView_ky_num_lineHeight_pre, lineHeight)
            endLineHeight = getDimension(R.styleable.KYNumberView_ky_num_lineHeight_end, lineHeight)
            pointLineHeight = getDimension(R.styleable.KYNumberView_ky_num_pointHeight, lineHeight)
            numPaint.colorFilter = PorterDuffColorFilter(getColor(R.styleable.KYNumberView_ky_num_color, Color.BLACK), PorterDuff.Mode.SRC_IN)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val numList = getListByNum(numValue)
        var numHeight :Float
        var measureWidth = 0f
        // Height ignores the measure specs and is the largest of the pre, end and point heights.
        var measureHeight = preLineHeight.coerceAtLeast(endLineHeight.coerceAtLeast(pointLineHeight))
        var matchEnd = false
        numList.forEach { number->
            when (number){
                Point -> {
                    numHeight = pointLineHeight
                    // matchEnd stays true for the rest of the string, so every glyph after the
                    // first point uses endLineHeight.
                    matchEnd = true
                }
                Rmb -> {
                    numHeight = rmbLineHeight
                    measureWidth+= rmbMarginEnd
                }
                else -> {
                    numHeight = if (matchEnd) endLineHeight else preLineHeight
                }
            }
            number.getBitmap(context).let {
                // Width keeps the bitmap's aspect ratio: a 40x80 bitmap at height 60 takes 30px.
                measureWidth += it.width*(numHeight)/it.height
            }
        }
        setMeasuredDimension(measureWidth.roundToInt(), measureHeight.roundToInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val numList = getListByNum(numValue)
        var canvasLeft = 0
        var canvasTop:Int
        var dstWidth:Int
        var matchEnd = false
        var bottomPadding: Int
        var lineEndPadding = 0
        var numHeight :Float
        numList.forEach { number->
            val bitmap = number.getBitmap(context)
            bottomPadding = 0
            lineEndPadding = 0
            when (number){
                Point -> {
                    numHeight = pointLineHeight
                    matchEnd = true
                }
                Rmb -> {
                    numHeight = rmbLineHeight
                    bottomPadding = rmbMarginBottom.toInt()
                    lineEndPadding = rmbMarginEnd.toInt()
                }
                else -> {
                    numHeight = if (matchEnd) endLineHeight else preLineHeight
                }
            }
            // Bottom alignment: with view height 82, glyph height 60 and bottom padding 4, the top
            // is 18 and the bottom is 78.
            canvasTop = (height - numHeight-bottomPadding).toInt()
            // Each width is truncated to Int, while onMeasure sums floats and rounds once, so the
            // drawn row can be slightly narrower than the measured width.
            dstWidth = (bitmap.width*(numHeight)/bitmap.height).toInt()
            srcRect.set(0, 0, bitmap.width, bitmap.height)
            dstRect.set(canvasLeft, canvasTop, canvasLeft+dstWidth, height-bottomPadding)
            // The end margin follows only the yen glyph, matching the rmbMarginEnd that onMeasure
            // adds.
            canvasLeft+= dstWidth+lineEndPadding
            canvas.drawBitmap(bitmap, srcRect, dstRect,numPaint)
        }
    }

    /**
     * Only the color changes, so a redraw is enough and no layout is requested.
     */
    fun setNumColor(colorInt:Int){
        numPaint.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        invalidate()
    }

    fun setMoneyWithRmb(valF : Float){
        // Prepends the full-width yen sign, which KYNumber maps to the Rmb glyph.
        numValue = "￥${formatMoney(valF)}"
    }

    fun setMoneyWithRmb(num : String){
        numValue = "￥$num"
    }

    fun setMoneyValue(valF: Float){
        numValue = formatMoney(valF)
    }

    /**
     * Keeps the fraction part as it is and puts a comma before every third integer digit counted
     * from the point. For 1234.5f, "1234.5" gives ".5", then 4, 3 and 2, then a comma and 1, so
     * "1,234.5"; negative values get the minus added last. A whole 1000f comes out as "1,000.0"
     * because the float's string keeps ".0".
     */
    private fun formatMoney(valF : Float):String{
        val isMinus = valF < 0
        val formatValStr = abs(valF).toBigDecimal().toPlainString()
        var indexPoint = formatValStr.indexOf('.')
        val sb = StringBuilder()
        if (indexPoint < 0){
            indexPoint = formatValStr.length-1
        }else {
            sb.append(formatValStr.substring(indexPoint))
            indexPoint -= 1
        }
        var count = 0
        for (index in indexPoint downTo 0){
            if (count != 0 && count % 3 == 0 && sb.isNotEmpty()){
                sb.insert(0, ',')
            }
            sb.insert(0, formatValStr[index])
            count+=1
        }
        if (isMinus){
            sb.insert(0, '-')
        }
        return sb.toString()
    }

    fun setTimeValue(min:Int, sec:Int){
        // Pads each part to two digits, e.g. (5, 7) gives "05:07"; ':' maps to the DoublePoint
        // glyph.
        numValue = "${if (min<10) "0" else ""}$min:${if (sec>=10) "" else "0"}$sec"
    }
}
