/*
 * Shows a non-cancellable loading dialog while the long connection is being set up. A looping
 * Lottie animation starts each time show is called. It is paused and reset in onDismiss, and
 * detaching from the window also dismisses the dialog, so the animation stops there too.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import cc.velnomex.ky.R
import com.airbnb.lottie.LottieDrawable
import kotlinx.android.synthetic.main.layout_sockect_linking.*

/**
 * 长连接正在连接Dialog
 */
class SocketConnectDialog(context: Context) : Dialog(context), DialogInterface.OnDismissListener {
    init {
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.layout_sockect_linking)
        setCancelable(false)
        iv.setAnimation(R.raw.loading2)
        // The animation repeats without end until it is paused.
        iv.repeatCount = LottieDrawable.INFINITE
        textview.visibility = View.VISIBLE
        setOnDismissListener(this)
    }

    override fun show() {
        // The animation is started before super.show, so it is already running when the dialog
        // appears.
        iv.playAnimation()
        super.show()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        iv.pauseAnimation()
        // Moving back to an early frame lets the next show start the loop from its beginning
        // instead of from where it paused.
        iv.frame = 1
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing here routes through onDismiss, so the looping animation is paused when the
        // window goes away.
        this.dismiss()
    }

}
