/*
 * Fills the whole view with a two-colour linear gradient that runs top-to-bottom when vertical and
 * left-to-right otherwise. The constructors read the orientation and colours from XML attributes.
 * onDraw builds a fresh shader from the current size on every draw. Only setColor requests a
 * redraw; the other setters take effect at the next redraw triggered elsewhere.
 */
package com.dalnotra.kotlin.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.dalnotra.kotlin.R
import com.kotlin.tools.ColorTools

class LinearGradientView : View {

    /*true-垂直渐变 false-水平渐变*/
    private var isVertical = true
    private var startColor = Color.parseColor("#646ED9")
    private var endColor = ColorTools.parseColor("#9DA7EE", 0f)
    private val mPaint: Paint = Paint()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val array: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LinearGradientView)

        isVertical = array.getBoolean(R.styleable.LinearGradientView_is_vertical, true)

        // Every constructor reaches this one, so missing attributes give white and black,
        // replacing the field initializers above.
        startColor = array.getColor(R.styleable.LinearGradientView_start_color, Color.WHITE)
        endColor = array.getColor(R.styleable.LinearGradientView_end_color, Color.BLACK)
        // Recycle only after all reads, since the array cannot be used afterwards.
        array.recycle()
    }

    fun isVertical(): Boolean {
        return isVertical
    }

    fun setVertical(vertical: Boolean) {
        isVertical = vertical
    }

    fun getStartColor(): Int {
        return startColor
    }

    fun setStartColor(startColor: Int) {
        this.startColor = startColor
    }

    fun getEndColor(): Int {
        return endColor
    }

    fun setEndColor(endColor: Int) {
        this.endColor = endColor
    }

    override fun onDraw(canvas: Canvas?) {
        if (isVertical) {
            // Rebuilt on each draw so it tracks the current height, e.g. a 200px-tall view runs
            // from startColor at y=0 to endColor at y=200.
            mPaint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        } else {
            mPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
        }
        canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
    }

    fun setColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }
}
