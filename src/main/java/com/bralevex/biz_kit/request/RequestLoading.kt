/*
 * A loading dialog that plays a looping Lottie animation from the dialog_loading layout and cannot
 * be closed by tapping outside it. show keeps the animation invisible for its first second, and
 * onDismiss pauses it and rewinds it. Detaching from the window dismisses the dialog.
 */
package com.bralevex.biz_kit.request

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.view.Gravity
import com.airbnb.lottie.LottieDrawable
import com.bralevex.biz_kit.R
import com.kotlin.net.LogUtils
import kotlinx.android.synthetic.main.dialog_loading.*

class RequestLoading(context: Context) : Dialog(
    context, R.style.loading_dialog_style
), OnDismissListener {
    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        lottie?.setAnimation(R.raw.loading2)
        lottie?.repeatCount = LottieDrawable.INFINITE

        setOnDismissListener(this)
    }

    override fun show() {
        //显示前 先弄成透明的
        lottie?.alpha = 0f
        lottie?.playAnimation()

        //延迟一秒后再显示动画
        lottie?.postDelayed({
            lottie?.alpha = 1f
        }, 1000)
        super.show()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        lottie?.pauseAnimation()
        lottie?.setFrame(1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.w("onDetachedFromWindow")
        dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.w("onAttachedToWindow")
    }

}
