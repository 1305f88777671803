/*
 * Places a bitmap inside text so its middle lines up with the middle of the font's
 * ascent-to-descent box. getSize widens the line's metrics when the image is taller than the font,
 * and draw shifts the canvas to the centred top before drawing. The companion makes a bitmap of a
 * given height for the constructor.
 */
package com.dalnotra.kotlin.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * A bitmap in a text, centred on the text's line.
 */
class CenterImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val drHeight = rect.bottom - rect.top
            // Example: ascent -30 and descent 10 give a fontHeight of 40. A 60 px image then gives
            // top = -30 + 20 - 30 = -40, so ascent becomes -40 and descent becomes 20.
            val top = pfm.ascent + fontHeight / 2 - drHeight / 2
            fm.ascent = minOf(pfm.ascent, top)
            fm.top = fm.ascent
            fm.descent = maxOf(pfm.descent, top + drHeight)
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.bottom / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    companion object {
        /**
         * The image resource scaled to the given height in pixels, keeping its proportions.
         */
        fun getTargetHeightBitmap(context: Context, resId: Int, targetHeight: Int): Bitmap {
            val source = BitmapFactory.decodeResource(context.resources, resId)
            // A resource that fails to decode or has zero height gives a blank square of
            // targetHeight, at least 1 px, so the division below never sees a zero height.
            if (source == null || source.height == 0) {
                return Bitmap.createBitmap(targetHeight.coerceAtLeast(1), targetHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            }
            val width = (source.width * targetHeight.toFloat() / source.height).toInt().coerceAtLeast(1)
            return Bitmap.createScaledBitmap(source, width, targetHeight.coerceAtLeast(1), true)
        }
    }
}
