/*
 * Draws a fading band over a RecyclerView's top or bottom edge. Each subclass fills a rectangle
 * with the shared paint in onDrawOver, and getShader builds a vertical gradient over that same
 * band. The top variant decides whether to draw from scroll callbacks registered on its first
 * getShader call. The bottom variant decides on each draw from the adapter's item count.
 */
package com.live.chat.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import androidx.recyclerview.widget.RecyclerView

abstract class ShadowStrategy(val shadowHeight: Float, val paint: Paint) {
    abstract fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State)
    abstract fun getShader(parent: RecyclerView): Shader


    class TopShadowStrategy(shadowHeight: Float, paint: Paint) :
        ShadowStrategy(shadowHeight, paint) {
        private var mScrollHelper: RecyclerViewScrollHelper? = null
        /**
         * Starts false, so no top band is drawn until the helper attached in getShader reports
         * onScrolledToUp.
         */
        private var isCanDrawShadow = false
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

            if (isCanDrawShadow) {
                //虚化
                val rect = RectF(0f, 0f, parent.width.toFloat(), shadowHeight)
                canvas.drawRect(rect, paint)
            }
        }

        override fun getShader(parent: RecyclerView): Shader {
            // The helper is attached only on the first call, so later calls just build a new
            // gradient and register no duplicate callbacks.
            if (mScrollHelper == null) {
                mScrollHelper = RecyclerViewScrollHelper()
                mScrollHelper!!.attachRecyclerView(parent, object : RecyclerViewScrollHelper.CallbackAdapter() {
                    override fun onScrolledToTop() {
                        isCanDrawShadow = false
                    }

                    override fun onScrolledToUp() {
                        super.onScrolledToUp()
                        isCanDrawShadow = true
                    }
                })
            }
            return LinearGradient(
                0f,
                0f,
                0f,
                shadowHeight,
                intArrayOf(
                    Color.TRANSPARENT, Color.BLACK
                ),
                null,
                Shader.TileMode.CLAMP
            )
        }
    }

    class BottomShadowStrategy(shadowHeight: Float, paint: Paint) :
        ShadowStrategy(shadowHeight, paint) {
        private var isCanDrawShadow = true
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Recomputed on every draw: more than 8 items shows the band, so 8 items draw none and
            // 9 draw it. A missing adapter counts as 0.
            isCanDrawShadow = (parent.adapter?.itemCount ?: 0) > 8
            if (isCanDrawShadow) {
                //虚化
                val rect = RectF(
                    0f,
                    (parent.height.toFloat() - shadowHeight),
                    parent.width.toFloat(),
                    parent.height.toFloat()
                )
                canvas.drawRect(rect, paint)
            }
        }

        override fun getShader(parent: RecyclerView): Shader {
            // The band's coordinates come from parent.height at call time. For example, height
            // 1000 and shadowHeight 60 give black at y=940 fading to transparent at y=1000, which
            // matches the rectangle onDrawOver fills while the height stays the same.
            return LinearGradient(
                0f,
                (parent.height - shadowHeight),
                0f,
                (parent.height.toFloat()),
                intArrayOf(Color.BLACK, Color.TRANSPARENT),
                null,
                Shader.TileMode.CLAMP
            )
        }
    }
}
