/*
 * Wraps a VerticalSeekBar and a close button in a volume panel and forwards their events to one
 * listener. The slide start, progress and stop callbacks are relayed unchanged, and all events are
 * dropped while listener is null. Track colors and a round thumb can be set after construction.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.UIUtils
import com.kotlin.ui.widget.seekbar.VerticalSeekBar

class AudioVolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var seekBar: VerticalSeekBar
    var listener: OpreatorListener? = null

    init {
        // The layout is inflated without a parent and then added, so it becomes a single child
        // inside this frame.
        addView(inflate(context, R.layout.view_volume_control, null))
        seekBar = findViewById(R.id.seekbar)
        seekBar.setOnSlideChangeListener(object : VerticalSeekBar.SlideChangeListener {
            override fun onProgress(slideView: VerticalSeekBar, progress: Float) {
                listener?.onProgress(slideView, progress)
            }

            override fun onStart(slideView: VerticalSeekBar, progress: Float) {
                listener?.onStart(slideView, progress)
            }

            override fun onStop(slideView: VerticalSeekBar, progress: Float) {
                listener?.onStop(slideView, progress)
            }

        })

        findViewById<View>(R.id.close).setOnClickListener {
            listener?.onClickClose();
        }

        // A default unselected track color; a later setUnSelectColor call replaces it.
        seekBar.setUnSelectColor(Color.parseColor("#F6F6F6"))
    }


    /**
     * Draws a filled, anti-aliased circle of the given color on a transparent 15 dp square, to
     * serve as the seek bar thumb.
     */
    private fun createBitmapPoint(color: Int): Bitmap {
        val dip2px = UIUtils.dip2px(context, 15f)
        val output = Bitmap.createBitmap(
            dip2px,
            UIUtils.dip2px(context, 15f), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, output.width, output.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        paint.color = color
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawOval(rectF, paint)
        return output
    }


    fun setSelectColor(color: Int) {
        seekBar.setSelectColor(color)
    }

    fun setUnSelectColor(color: Int) {
        seekBar.setUnSelectColor(color)
    }

    fun setThumb(color: Int) {
        // Each call builds a new bitmap.
        seekBar.setThumb(createBitmapPoint(color))
    }


    /**
     * Receives the relayed slide events, with the bar and its progress, and taps on the close
     * button.
     */
    interface OpreatorListener {
        fun onStart(slideView: VerticalSeekBar, progress: Float)

        fun onProgress(slideView: VerticalSeekBar, progress: Float)

        fun onStop(slideView: VerticalSeekBar, progress: Float)

        fun onClickClose()
    }

}
