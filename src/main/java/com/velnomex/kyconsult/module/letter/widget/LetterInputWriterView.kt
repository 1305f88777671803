/*
 * Draws a ruled-paper background under the text of a scrolling edit text. A horizontal line is
 * drawn every lineHeight pixels, extended past the scrolled position. The lines are painted before
 * the text so the text sits on top of them.
 */
package com.velnomex.kyconsult.module.letter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.blankj.utilcode.util.SizeUtils
import com.kotlin.ui.widget.common.text.NesScrollEditText

/**
 * 信纸view
 */
class LetterInputWriterView(context: Context, attrs: AttributeSet?) : NesScrollEditText(context, attrs) {

    private val divideLineColor = Color.parseColor("#f0f0f0")

    private val divideLineHeight = SizeUtils.dp2px(0.5f).toFloat()

    private val matrixValue = FloatArray(9)

    private val paintDivider = Paint(Paint.ANTI_ALIAS_FLAG)

    private val path = Path()

    /**
     * lineHeight and textSize here come from the XML attributes. The padding is computed once, so
     * later text size or spacing changes do not move it. Example: lineHeight 60 and textSize 40
     * give 40/0.7535≈53.09 and (60-53.09)/2≈3.46, which becomes 3, so top padding is 8 and bottom
     * padding is 3.
     */
    init {
        paintDivider.color = divideLineColor
        paintDivider.style = Paint.Style.STROKE
        paintDivider.strokeWidth = divideLineHeight
        //这两个参数用于计算分割线离文字的位置
        setPadding(
            0, ((lineHeight - textSize / 0.7535) / 2).toInt() + 5, 0, ((lineHeight - textSize / 0.7535) / 2).toInt()
        )
        setIncludeFontPadding(false)
    }

    override fun onDraw(canvas: Canvas?) {
        /*
         * 取画布当前的Matrix，getValues()后下标5的值为纵向平移量
         */
        canvas?.let {
            // Reading the matrix into the reused array avoids allocating one each frame; index 5
            // holds the vertical translation.
            val matrix = canvas?.getMatrix()
            matrix?.getValues(matrixValue)
        }
        // Drawn before super.onDraw so the text paints over the lines.
        drawDividerLine(canvas)
        super.onDraw(canvas)
    }

    private fun drawDividerLine(canvas: Canvas?) {
        canvas?.let {
            // Scrolling translates the canvas by a negative amount, so height 800 scrolled by 300
            // gives 800-(-300)=1100 and the lines cover the scrolled content.
            val maxHeight =
                canvas.height - matrixValue[5]//画布可见高度就应该考虑滑动之后，需要从当前滑动到的位置展示最大高度
            //canvas.getMatrix() -> 当前画布位置矩阵信息
            var startDrawHeight = divideLineHeight
            // The path is reused across draws and must be cleared, or lines from earlier frames
            // would accumulate.
            path.reset()

            while (startDrawHeight <= maxHeight) {
                path.moveTo(0f, startDrawHeight)
                path.lineTo(it.width.toFloat(), startDrawHeight)
                startDrawHeight += lineHeight.toFloat()
            }
            //超出可见高度后再多画一条线
            if (startDrawHeight > maxHeight) {
                // Adds one line beyond the visible bottom, so a partly visible last row is still
                // ruled.
                path.moveTo(0f, startDrawHeight)
                path.lineTo(canvas.width.toFloat(), startDrawHeight)
            }
            it.drawPath(path, paintDivider)
        }
    }
}
