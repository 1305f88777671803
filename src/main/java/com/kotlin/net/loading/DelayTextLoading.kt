/*
 * A loading dialog that opens empty and, after one second, shows a Lottie animation with a waiting
 * message. onFail switches it straight to a failure message instead. show goes through
 * showWithDelay, which posts the shared runnable on the animation view. The dismiss listener
 * removes that runnable, pauses the animation and resets its frame, so a dialog dismissed within
 * that second never shows its content. Losing the window also dismisses the dialog.
 */
package com.kotlin.net.loading

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.kotlin.net.R
import kotlinx.android.synthetic.main.dialog_delay_text_loading.*

class DelayTextLoading : Dialog {
    private val delayShow = {
        showWithText("正在努力加载中，请稍等~")
    }

    // One shared instance, so the callback posted in showWithDelay can be removed again on dismiss
    private val delayShowRunnable = Runnable { delayShow() }

    constructor(context: Context) : super(context, R.style.loading_dialog_style) {
        setContentView(R.layout.dialog_delay_text_loading)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Without removing the pending runnable here, it could still run after dismissal and make
        // the content visible and animating.
        setOnDismissListener {
            dialogDelayTextLoadingLottie?.removeCallbacks(delayShowRunnable)
            dialogDelayTextLoadingLottie?.pauseAnimation()
            dialogDelayTextLoadingLottie?.frame = 1
        }
    }


    override fun show() {
        showWithDelay(true)
    }

    private fun showWithDelay(withDelay: Boolean) {
        // The guard stops super.show from being called again while the dialog is already open, for
        // example when onFail is called while it is showing.
        if (!isShowing) super.show()
        if (withDelay) {
            // Both views go transparent before the one-second post, so the dialog is open but
            // shows nothing until delayShowRunnable runs.
            hideAll()
            dialogDelayTextLoadingLottie?.postDelayed(delayShowRunnable, 1000)
        }
    }

    private fun hideAll() {
        dialogDelayTextLoadingLottie?.alpha = 0f
        dialogDelayTextLoadingText?.alpha = 0f
    }

    private fun showWithText(text: String) {
        dialogDelayTextLoadingText?.text = text
        dialogDelayTextLoadingLottie?.alpha = 1f
        dialogDelayTextLoadingText?.alpha = 1f
        // Setting the frame to 0 restarts the animation from its start, after the dismiss listener
        // left it on frame 1.
        dialogDelayTextLoadingLottie.frame = 0
        dialogDelayTextLoadingLottie.playAnimation()
    }

    // The dialog is opened without scheduling anything. Any pending waiting-text callback is then
    // cancelled, so it cannot overwrite the failure text a moment later.
    fun onFail() {
        showWithDelay(false)
        dialogDelayTextLoadingLottie?.removeCallbacks(delayShowRunnable)
        showWithText("加载未成功，请退出重试~")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }
}
