/*
 * Shows a single-button notice that cannot be cancelled, full width and with a transparent
 * background. The chainable add methods fill in the title, body and button text. Tapping the
 * button dismisses the dialog and then notifies mClickListenerMy, if one was set.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.utils.KYClickListener

class HostUserWaitDialog(context: Context) : Dialog(context) {
    var mClickListenerMy: MyOnClickListener? = null

    init {
        // The window size and background are set before setContentView, and both are applied in
        // the constructor.
        val dialogWindow: Window? = window
        val lp = dialogWindow?.attributes
        dialogWindow?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp

        // Back presses and outside taps cannot close the dialog, so the sure button is the only
        // way to dismiss it.
        setCancelable(false)
        setContentView(R.layout.layout_host_user_wait_dialog)
        // 设置点击事件
        findViewById<TextView>(R.id.sure).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss()
                mClickListenerMy?.onClickSure()
            }
        })
    }

    fun addContentTitle(title: String): HostUserWaitDialog {
        findViewById<TextView>(R.id.dialogTitle).text = title
        return this
    }

    fun addContentText(text: String): HostUserWaitDialog {
        findViewById<TextView>(R.id.contentText).text = text
        // Empty text hides the body view. A later call with non-empty text does not make it
        // visible again.
        if(text.isEmpty()){
            findViewById<TextView>(R.id.contentText).visibility = View.GONE
        }
        return this
    }

    fun addSureText(text: String): HostUserWaitDialog {
        findViewById<TextView>(R.id.sure).text = text
        return this
    }

    /**
     * 设置点击回调
     */
    fun setClickListener(clickListenerMy: MyOnClickListener) {
        // This replaces any listener set earlier. Only one listener is kept.
        mClickListenerMy = clickListenerMy
    }

    /**
     * 点击接口
     */
    interface MyOnClickListener {
        fun onClickSure()
    }
}
