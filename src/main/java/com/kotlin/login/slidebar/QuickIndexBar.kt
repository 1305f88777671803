/*
 * Draws the 27 labels A to Z and "#" in equal cells down its height and reports touches as
 * letters. onSizeChanged sets the cell height that both onDraw and onTouchEvent use. A press or
 * drag maps y to a cell and notifies the listener only when the cell changes. Lifting or
 * cancelling resets the cell and calls onLetterGone.
 */
package com.kotlin.login.slidebar

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * 字母快速索引条：按下或滑到某个字母时回调该字母，抬起时回调 onLetterGone
 */
class QuickIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val letters = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    private var cellHeight = 0f

    private var touchIndex = -1

    private var onLetterChangedListener: OnLetterChangedListener? = null

    fun setOnLetterChangedListener(listener: OnLetterChangedListener?) {
        onLetterChangedListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // E.g. a 540px height gives 20px cells.
        cellHeight = h.toFloat() / letters.size
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fontMetrics = paint.fontMetrics
        for (i in letters.indices) {
            // ascent is negative, so subtracting half of ascent plus descent puts the text's
            // vertical middle on the cell's middle.
            val y = cellHeight * i + cellHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
            canvas.drawText(letters[i], width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With 20px cells, y=65 gives index 3 ("D"); toInt truncates toward zero, so y
                // just above the top (-5) also gives 0, "A". cellHeight is 0 before layout, hence
                // the -1.
                val index = if (cellHeight > 0) (event.y / cellHeight).toInt() else -1
                if (index != touchIndex && index >= 0 && index < letters.size) {
                    touchIndex = index
                    onLetterChangedListener?.onLetterChanged(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting lets the next press on the same letter fire again.
                touchIndex = -1
                onLetterChangedListener?.onLetterGone()
            }
        }
        // Returning true for every event keeps MOVE and UP events coming after DOWN.
        return true
    }

    interface OnLetterChangedListener {

        fun onLetterChanged(letter: String?)

        fun onLetterGone()
    }
}
