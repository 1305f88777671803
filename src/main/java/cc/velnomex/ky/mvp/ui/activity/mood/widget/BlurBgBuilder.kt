package cc.velnomex.ky.mvp.ui.activity.mood.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import razerdp.blur.FastBlur

/**
 * Carries a blurred copy of the page being left to the mood share page: getScreenshot takes the
 * picture, blur hands out the blurred copy, recycle frees both.
 */
object BlurBgBuilder {

    private var screenshot: Bitmap? = null
    private var blurBitmap: Bitmap? = null

    fun getScreenshot(view: View?) {
        recycle()
        if (view == null || view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        screenshot = bitmap
    }

    /**
     * The blurred screenshot, or null when none was taken.
     */
    fun blur(): Bitmap? {
        val source = screenshot ?: return null
        if (blurBitmap == null) {
            blurBitmap = FastBlur.doBlur(source, 25, false)
        }
        return blurBitmap
    }

    fun recycle() {
        blurBitmap?.let { if (it != screenshot && !it.isRecycled) it.recycle() }
        screenshot?.let { if (!it.isRecycled) it.recycle() }
        blurBitmap = null
        screenshot = null
    }
}
