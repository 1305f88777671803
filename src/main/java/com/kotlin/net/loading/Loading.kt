/*
 * A loading dialog that loops a Lottie animation forever but keeps it transparent for the first
 * second after show. A posted runnable then makes it visible. On dismiss, the dialog cancels that
 * callback, pauses the animation and sets its frame to 1.
 */
package com.kotlin.net.loading

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import com.airbnb.lottie.LottieDrawable
import com.kotlin.net.R
import kotlinx.android.synthetic.main.dialog_loading.*

class Loading : Dialog, DialogInterface.OnDismissListener {
    private val mRunnable = {
        lottie?.alpha = 1f
    }

    // One shared instance, so the callback posted in show can be removed again on dismiss
    private val mRunnableCallback = Runnable { mRunnable() }

    constructor(context: Context) : super(context, R.style.loading_dialog_style) {
        this.setContentView(R.layout.dialog_loading)
        this.setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        lottie?.setAnimation(R.raw.loading2)
        lottie?.repeatCount = LottieDrawable.INFINITE
        setOnDismissListener(this)
    }

    override fun show() {
        // Alpha is reset on every show, before super.show, so a reopened dialog stays transparent
        // for its first second.
        lottie?.alpha = 0f
        lottie?.playAnimation()
        lottie?.postDelayed(mRunnableCallback, 1000)
        super.show()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Removing the callback here stops the alpha from changing on a dialog that has already
        // closed.
        lottie?.removeCallbacks(mRunnableCallback)
        lottie?.pauseAnimation()
        lottie?.frame = 1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }

}
