/*
 * Reads image dimensions from files and renders a ScrollView's content into a bitmap; the helpers
 * share no state.
 */
package com.kotlin.ui.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.widget.ScrollView

object ImageUtils {
    /**
     * 获取本地图片宽度
     */
    fun getImgFileWidth(imgFilePath: String): Int {
        val options = BitmapFactory.Options()
        // With default options, decodeFile decodes the whole image and fills outWidth as a side
        // effect, and the returned bitmap is discarded; if decoding fails, outWidth is -1.
        BitmapFactory.decodeFile(imgFilePath, options)
        return options.outWidth
    }

    /**
     * 获取本地图片高度
     */
    fun getImgFileHeight(imgFilePath: String): Int {
        var options = BitmapFactory.Options()
        // Works the same way as the width lookup and returns outHeight, which is -1 if the file
        // cannot be decoded.
        BitmapFactory.decodeFile(imgFilePath, options)
        return options.outHeight
    }

    /**
     * 获取ScrollView全部内容的截图，高度不小于minH；没有内容时返回null
     */
    fun getScrollScreenShot(view: ScrollView, minH: Int): Bitmap? {
        var bg: Bitmap? = null
        var h = 0
        val childCount = view.childCount
        // Sums every child's laid-out height, so the result covers the content beyond the visible
        // area; children not yet laid out add 0.
        for (i in 0 until childCount) {
            val childView = view.getChildAt(i)
            h += childView.height
        }
        if (h > 0) {
            if (h < minH) {
                h = minH
            }
            // The width is the ScrollView's own width, and RGB_565 has no alpha channel.
            bg = Bitmap.createBitmap(
                view.width,
                h, Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bg)
            view.draw(
                canvas
            )
        }
        return bg
    }
}
