/*
 * Scales and crops bitmaps. Each zoomImg overload that takes a path or an asset name decodes the
 * image, then passes it to the Bitmap overload, which scales it. Every zoomImg overload returns
 * null instead of throwing when decoding fails. cropBitmap works on its own and centre-crops a
 * bitmap to an aspect ratio.
 */
package com.kotlin.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.IOException

object BitmapTools {
    /**
     * @param img
     * 路径
     * @param newWidth
     * 缩放到新宽度
     * @param newHeight
     * 缩放到新高度
     * @return
     *
     */

    fun zoomImg(
        img: String?, newWidth: Int, newHeight: Int
    ): Bitmap? {
        // decodeFile returns null for an unreadable or missing file, and the Bitmap overload
        // passes that null through.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(img)
        return zoomImg(bitmap, newWidth, newHeight)
    }

    fun zoomImg(
        context: Context, img: String?, newWidth: Int, newHeight: Int
    ): Bitmap? {
        return try {
            // A null asset name gives a null bitmap, so the result is null. An IOException while
            // opening the asset also returns null.
            val bitmap: Bitmap? = img?.let {
                context.assets.open(it).use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
            zoomImg(bitmap, newWidth, newHeight)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 缩放位图
     *
     * @param bm
     * @param newWidth
     * @param newHeight
     * @return
     */
    fun zoomImg(
        bm: Bitmap?, newWidth: Int, newHeight: Int
    ): Bitmap? {
        if (bm == null) {
            return null
        }
        val width: Int = bm.getWidth()
        val height: Int = bm.getHeight()

        // Width and height are scaled independently, so the aspect ratio is not kept. For example,
        // 200x100 to 100x100 gives factors 0.5 and 1.0.
        val scaleWidth: Float = newWidth.toFloat() / width.toFloat()
        val scaleHeight: Float = newHeight.toFloat() / height.toFloat()

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // The last argument enables bilinear filtering while scaling.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * 将位图剪切成固定大小
     *
     * @param srcBitmap
     * @param desWidth
     * @param desHeight
     * @return
     */
    fun cropBitmap(
        srcBitmap: Bitmap,
        desWidth: Float,
        desHeight: Float
    ): Bitmap {
        var left = 0
        var top = 0
        var width: Int = srcBitmap.getWidth()
        var height: Int = srcBitmap.getHeight()
        // The source is only cut, never scaled. The result keeps the des ratio with as much of the
        // source as fits, centred.
        val srcRatio: Float = width.toFloat() / height.toFloat()

        val desRatio = desWidth / desHeight

        //位图原样输出
        if (srcRatio == desRatio) {
            return srcBitmap
        } else if (srcRatio > desRatio) { //两边多出
            // For example, a 400x200 source (ratio 2) cropped to 1:1 gets width 200 and left 100.
            width = (desRatio * height.toFloat()).toInt() //新图片宽度
            left = (srcBitmap.getWidth() - width) / 2
        } else { //高度多出
            // For example, a 200x400 source (ratio 0.5) cropped to 1:1 gets height 200 and top
            // 100.
            height = (width.toFloat() / desRatio).toInt()
            top = (srcBitmap.getHeight() - height) / 2
        }
        return Bitmap.createBitmap(srcBitmap, left, top, width, height)
    }
}
