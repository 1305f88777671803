/*
 * Runs a slider puzzle check: a background image and a piece image from DragCodeData are drawn
 * scaled to the dialog, and a SeekBar moves the piece sideways. handlePic lays out the images and
 * resets the slider. Releasing the slider sends the slider position and the given y to the check
 * request. The refresh button fetches a new puzzle and passes it to handlePic. The zoom value is
 * shared between layout and dragging, and it maps original image pixels to screen pixels. On a
 * successful response the drag time is shown, then the dialog closes and hands the returned code
 * to the listener.
 */
package com.kotlin.login.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.R
import com.kotlin.login.api.HttpDragCheckImpl
import com.kotlin.login.api.HttpDragCodeImpl
import com.kotlin.login.data.DragCheckAnswerData
import com.kotlin.login.data.DragCodeData
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.tools.BitmapTools
import com.kotlin.tools.device.DeviceTools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DragCheckPhoneDialog(context: Context, var data: DragCodeData) : Dialog(context),
    SeekBar.OnSeekBarChangeListener, DialogInterface.OnCancelListener {

    /**
     * Receives the code from the check response after the dialog has dismissed itself.
     */
    interface OnDragStopListener {
        fun onDragSucessDissmiss(dragCode: String)
    }

    var dragCheckHelpDialog: DragCheckHelpDialog? = null
    var listener: OnDragStopListener? = null

    /**
     * Side of the piece image in original image pixels, scaled by zoom for display.
     */
    val serviceSizePx = 50 * 4 //拼图小图原始尺寸(px)

    /**
     * Screen pixels per original pixel; it stays 1 until a background image has loaded.
     */
    var zoom = 1f //缩放比例

    /**
     * Dialog width (window minus 40dp) minus a further 24dp. The background is scaled to this
     * width and 5/8 of it in height, for example 800 by 500.
     */
    val bgw: Int = //拖拽图片实际宽度
        DeviceTools.getWindowWidth() - DeviceTools.dip2px(40F) - DeviceTools.dip2px(
            24F
        )

    /**
     * Set when the user first touches the slider and used for the elapsed time in showDragSucess.
     */
    var startTime: Long = 0

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        //设置宽度
        val layoutParams = window?.attributes
        layoutParams?.width =
            DeviceTools.getWindowWidth() - DeviceTools.dip2px(40F)
        window?.attributes = layoutParams

        setContentView(R.layout.layout_drag_check_phone)
        handlePic(data)
        setOnCancelListener(this)
        findViewById<AppCompatImageView>(R.id.closeImg).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<AppCompatImageView>(R.id.refreshPic).setOnClickListener {
            refreshNewPic()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<AppCompatImageView>(R.id.question).setOnClickListener {
            showHelpDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun showHelpDialog() {
        // Created on first tap and reused afterwards.
        if (dragCheckHelpDialog == null) {
            dragCheckHelpDialog = DragCheckHelpDialog(context)
        }
        dragCheckHelpDialog?.show()
    }

    /**
     * 处理图片
     */
    private fun handlePic(data: DragCodeData) {
        // Stores the new puzzle so that onStopTrackingTouch sends its id and y.
        this@DragCheckPhoneDialog.data = data
        val result = data.result
        val y = result.y
        // The download is asynchronous, so the slider reset below happens before the images
        // appear.
        ImageLoader.downImage(context, result.bg) { resource: Bitmap? ->
            if (resource != null) {
                val bitmap = BitmapTools.zoomImg(resource, bgw, bgw * 5 / 8)
                findViewById<AppCompatImageView>(R.id.checkBigPic).setImageBitmap(bitmap)
                // The slider range is in original pixels, so progress is the piece offset in the
                // server's image scale.
                findViewById<SeekBar>(R.id.picSeek).max = resource.width
                // Example: an original width of 600 drawn at 900 gives zoom 1.5, a 300px piece and
                // a top margin of 1.5 times y.
                zoom = bitmap!!.width / resource.width.toFloat()
                val layoutParams =
                    findViewById<AppCompatImageView>(R.id.checkSmallPic).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = (serviceSizePx * zoom).toInt()
                layoutParams.height = (serviceSizePx * zoom).toInt()
                layoutParams.topMargin = (y * zoom).toInt()
                findViewById<AppCompatImageView>(R.id.checkSmallPic).layoutParams = layoutParams
                ImageLoader.load(context, result.dg, findViewById<AppCompatImageView>(R.id.checkSmallPic))
            }
        }
        // The slider starts at 0 both on first show and after a refresh.
        findViewById<SeekBar>(R.id.picSeek).progress = 0
        findViewById<SeekBar>(R.id.picSeek).setOnSeekBarChangeListener(this)
    }

    //刷新拼图
    private fun refreshNewPic() {
        HttpDragCodeImpl().request(object : HttpCallBack(null) {
            override fun onRequestSuccess(data: String?) {
                // Parse failures are ignored, which leaves the current puzzle shown.
                try {
                    val code =
                        gson.fromJson(data, DragCodeData::class.java)
                    handlePic(code)
                } catch (ignore: Exception) {
                }
            }
        })
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Converts progress back to screen pixels and adds a 12dp offset. At zoom 1.5, progress
        // 100 puts the piece at 150px plus 12dp.
        findViewById<AppCompatImageView>(R.id.checkSmallPic).x =
            (progress * zoom) + DeviceTools.dip2px(12F)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        startTime = System.currentTimeMillis()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Disabled until completeRequest runs, so no second drag starts while the check is
        // pending.
        seekBar!!.isEnabled = false
        // x is the progress in original pixels, and y is the server's own value passed back
        // unchanged.
        checkDragAnswer(
            data.result.id, seekBar.progress.toString(),
            data.result.y.toString(), seekBar
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    //校验拖拽结果
    private fun checkDragAnswer(id: String, x: String, y: String, seekBar: SeekBar) {
        HttpDragCheckImpl(id, x, y).request(object : HttpCallBack(null) {
            override fun onRequestSuccess(data: String?) {
                val result =
                    gson.fromJson(data, DragCheckAnswerData::class.java)
                showDragSucess(result.result.code)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                // A failed request moves the piece back to the start.
                resetSeekbar()
            }

            override fun completeRequest(e: Throwable?) {
                super.completeRequest(e)
                // Re-enables the slider once the request completes.
                seekBar.isEnabled = true
            }
        })
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    fun addOnDragStopListener(listener: OnDragStopListener) {
        this.listener = listener
    }

    fun resetSeekbar() {
        // Posted so the reset runs through the slider's message queue.
        findViewById<SeekBar>(R.id.picSeek).post {
            findViewById<SeekBar>(R.id.picSeek).progress = 0
        }
    }

    fun showDragSucess(code: String) {
        findViewById<LinearLayout>(R.id.resultLL).visibility = View.VISIBLE
        val time = System.currentTimeMillis() - startTime
        // Whole seconds since the first touch, rounded down.
        findViewById<TextView>(R.id.timeDesc).text = "只用了${time / 1000}秒，简直比闪电还快"
        // The result stays visible for one second, then the dialog dismisses and the listener is
        // called.
        findViewById<TextView>(R.id.timeDesc).postDelayed({
            dismiss()
            listener?.onDragSucessDissmiss(code)
        }, 1000)
    }
}
