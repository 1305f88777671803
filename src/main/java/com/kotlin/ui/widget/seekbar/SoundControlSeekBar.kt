/*
 * Draws a vertical slider and turns vertical drags into a progress value from 0 to 100. onDraw
 * paints a faint track line between two small ringed dots, then a large thumb whose center moves
 * from the top dot (progress 0) to the bottom dot (progress 100). onTouchEvent adds the finger
 * movement since the previous event, kept in preY, while changeProgress sets the value from code.
 * Both paths notify the single listener and invalidate, and onStateChange reports when a gesture
 * starts and ends.
 */
package com.kotlin.ui.widget.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.kotlin.ui.widget.utils.DeviceTools

@SuppressLint("ClickableViewAccessibility")
class SoundControlSeekBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    private var progress = 0f
    private val color70StrokePaint = Paint()
    private val color70SolidPaint = Paint()
    private val color40LinePaint = Paint()

    private val color40StrokePaint = Paint()

    private val thumbBgPaint = Paint()

    private val bitmapPaint = Paint()

    private val src = Rect()

    // 实现透明度
    private val color70White = Color.parseColor("#70ffffff")
    private val color40White = Color.parseColor("#66ffffff")

    private var thumbBgColor = Color.parseColor("#9DA3E5")

    private val thumbBgColorOn0 = Color.parseColor("#B7C9E5")

    private val thumbBitmapAlphaOn0 = 0.3f

    /**
     * Outside the layout preview, sizes come from DeviceTools, which reads ToolsManager.app, so
     * ToolsManager.initApp must run before this view is built; the preview uses fixed pixel values
     * instead.
     */
    private val centerLineWidth =
        if (isInEditMode) 3f else DeviceTools.dip2px(1.5f).toFloat() // px
    private val progressBorderWidth =
        if (isInEditMode) 3f else DeviceTools.dip2px(1.5f).toFloat()
    private val pointBorderWidth =
        if (isInEditMode) 2f else DeviceTools.dip2pxFloat(1f) // px

    private val pointSize =
        if (isInEditMode) 28 else DeviceTools.dip2pxFloat(14f).toInt() // px
    private val pointCircleSize =
        if (isInEditMode) 14f else DeviceTools.dip2pxFloat(7f) // px

    private val progressSize =
        if (isInEditMode) 128f else DeviceTools.dip2pxFloat(64f) // px

    private val progressCircle =
        if (isInEditMode) 56f else DeviceTools.dip2pxFloat(28f) // px

    //进度监听器，isUser 区分是否来自用户手指滑动
    private var progressChangeListener: OnProgressChangeListener? = null

    /**
     * Y of the previous event in the current gesture, so each move adds only the distance since
     * that event.
     */
    private var preY = 0F

    private var thumbBitmap: Bitmap? = null

    /**
     * Receives true on ACTION_DOWN and false on any other action that is not a move, such as up or
     * cancel.
     */
    var onStateChange: ((isChanging: Boolean) -> Unit)? = null


    //初始化画笔
    init {
        color70StrokePaint.color = color70White
        color70SolidPaint.color = color70White
        color40LinePaint.color = color40White
        color40StrokePaint.color = color40White
        color70StrokePaint.style = Paint.Style.STROKE
        color40StrokePaint.style = Paint.Style.STROKE
        color70StrokePaint.isAntiAlias = true
        color40StrokePaint.isAntiAlias = true
        color70SolidPaint.isAntiAlias = true
        color40LinePaint.strokeWidth = centerLineWidth
        color40StrokePaint.strokeWidth = progressBorderWidth
        color70StrokePaint.strokeWidth = pointBorderWidth
        // A clickable view gets true from View.onTouchEvent for the down event, and onTouchEvent
        // passes that on, so later move events keep reaching this view.
        isClickable = true
    }

    fun addProgressListener(listener: OnProgressChangeListener?) {
        progressChangeListener = listener
    }

    //调外部动态更改进度
    fun changeProgress(progress: Int) {
        // The value is used as given, with no clamping, and is reported with isUser false.
        this.progress = progress.toFloat()
        progressChangeListener?.onProgress(this.progress, false)
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        //线条-上面的小圆
        drawTopPoint(canvas)
        //线条
        drawLine(canvas)
        //线条-下面的小圆
        drawBottomPoint(canvas)
        //进度发生改变的大圆
        drawProgress(canvas)
    }

    private fun drawProgress(canvas: Canvas) {
        val centerCircleX = measuredWidth / 2f
        // Maps progress onto the travel between the two end dots: with a 400 px height and a 128
        // px thumb, progress 50 gives (400 - 128) * 50 / 100 + 64 = 200.
        val centerCircleY =
            (measuredHeight - progressSize) * progress / 100 + progressSize / 2f//进度调整后的大圆
        canvas.drawCircle(
            centerCircleX,
            centerCircleY,
            progressSize / 2f,
            color40StrokePaint
        )
        // At exactly zero, the thumb takes its own fill color and its icon is drawn at 30% alpha,
        // 255 * 0.3 = 76.
        thumbBgPaint.color =
            if (progress == 0f) thumbBgColorOn0 else thumbBgColor
        canvas.drawCircle(
            centerCircleX,
            centerCircleY,
            progressCircle,
            thumbBgPaint
        )
        //bitmapPaint
        bitmapPaint.alpha =
            (255 * (if (progress == 0f) thumbBitmapAlphaOn0 else 1f)).toInt()
        // The whole bitmap is scaled into the square that bounds the inner circle, with side 2 *
        // progressCircle, centered on the thumb.
        thumbBitmap?.let {
            src.set(0, 0, it.width, it.height)
            dst.left = centerCircleX - progressCircle
            dst.top = centerCircleY - progressCircle
            dst.right = centerCircleX + progressCircle
            dst.bottom = centerCircleY + progressCircle
            canvas.drawBitmap(
                it,
                src,
                dst,
                bitmapPaint
            )
        }
    }

    /**
     * 线条-下面的圆环
     */
    private fun drawBottomPoint(canvas: Canvas) {
        //下面的圆环
        canvas.drawArc(
            (measuredWidth / 2 - pointSize / 2).toFloat(),
            measuredHeight - (progressSize + pointSize) / 2f,
            (measuredWidth / 2 + pointSize / 2).toFloat(),
            measuredHeight - (progressSize - pointSize) / 2f,
            0f,
            360f,
            true,
            color70StrokePaint
        )
        //下面的小圆
        canvas.drawCircle(
            measuredWidth / 2f,
            measuredHeight - progressSize / 2f,
            (pointCircleSize / 2f),
            color70SolidPaint
        )
    }

    /**
     * 线条
     */
    private fun drawLine(canvas: Canvas) {
        // Runs from the bottom edge of the top ring to the top edge of the bottom ring, so the
        // line does not cross either dot.
        canvas.drawLine(
            (measuredWidth / 2).toFloat(),
            (progressSize + pointSize) / 2f,
            (measuredWidth / 2).toFloat(),
            measuredHeight - (progressSize + pointSize) / 2f,
            color40LinePaint
        )
    }

    /**
     * 线条-上面的圆环
     */
    private fun drawTopPoint(canvas: Canvas) {
        //上面的圆环
        canvas.drawArc(
            measuredWidth / 2 - pointCircleSize,
            (progressSize - pointSize) / 2f,
            measuredWidth / 2 + pointCircleSize,
            (progressSize + pointSize) / 2f,
            0f,
            360f,
            true,
            color70StrokePaint
        )
        //上面的小圆
        canvas.drawCircle(
            measuredWidth / 2f,
            progressSize / 2f,
            (pointCircleSize / 2f),
            color70SolidPaint
        )
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Pixels of thumb travel that equal 100 progress; the view must be taller than
        // progressSize for this divisor to be positive.
        val whRatio = (measuredHeight - progressSize).toFloat()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                preY = event.y
                onStateChange?.invoke(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.getY()
                // With whRatio 272, a finger moving 27.2 px down gives move 10, and moving up
                // gives a negative move.
                val move = 100 * (y - preY) / whRatio
                // A step past either end snaps to that end (95 plus 10 gives 100). Once progress
                // sits at 0 or 100, a further step outward matches no branch and leaves it
                // unchanged.
                if ((progress + move) > 100f && progress != 100f)
                    progress = 100f
                else if ((progress + move) < 0f && progress != 0f)
                    progress = 0f
                else if ((progress + move) >= 0f && (progress + move) <= 100f)
                    progress += move
                // preY advances even when progress does not, and the listener hears about every
                // move, changed or not.
                preY = y
                progressChangeListener?.onProgress(progress, true)
                invalidate()
            }

            else -> {
                preY = 0F
                onStateChange?.invoke(false)
            }

        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置progress的背景颜色
     */
    fun changeThumbBgColor(color: Int) {
        // thumbBgColor is used only while progress is not zero; at zero, drawProgress paints
        // thumbBgColorOn0.
        thumbBgColor = color
        thumbBgPaint.color = color
        invalidate()
    }

    private val dst = RectF(0f, 0f, 0f, 0f)

    fun addThumbBitmap(bm: Bitmap) {
        thumbBitmap = bm
        invalidate()
    }


    override fun onDetachedFromWindow() {
        // With the bitmap dropped, a view attached again shows no icon until addThumbBitmap is
        // called once more.
        thumbBitmap = null
        super.onDetachedFromWindow()
    }

    /**
     * progress is the same 0 to 100 float used for drawing, and isUser is true only for calls from
     * onTouchEvent.
     */
    interface OnProgressChangeListener {
        fun onProgress(progress: Float, isUser: Boolean)
    }

}
