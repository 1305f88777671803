/*
 * Tells the user how long they may speak and offers two buttons: skipping the turn or starting to
 * talk. Each button first calls the matching method on onClickControlLister and then dismisses the
 * dialog. The listener should be set before the dialog is shown. Because the dialog cannot be
 * cancelled, the buttons are the only way it closes itself.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.KYClickListener
import kotlinx.android.synthetic.main.layout_start_self_order_voice_dialog.*

/**
 * 开始发言提示弹窗
 */
class OrderVoiceSelfStartDialog(context: Context, secondTime: Int) : Dialog(context) {
    var onClickControlLister: OnClickControlLister? = null
    init {
        val lp: WindowManager.LayoutParams? = window?.attributes
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = lp
        // Back and outside touches do nothing, so the user has to answer with skip or start.
        setCancelable(false)
        setContentView(R.layout.layout_start_self_order_voice_dialog)
        skipTalk.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                onClickControlLister?.onClickSkipTalk()
                dismiss()
            }
        })
        startTalk.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                onClickControlLister?.onClickStartTalk()
                dismiss()
            }
        })
        // The time is given in seconds and shown in minutes, so 180 becomes "3.0".
        contentText.text = "你将有${secondTime.toFloat() / 60}分钟的发言时长你可以右下角操作开闭麦，也可以右上角提前结束发言"
    }

    interface OnClickControlLister {
        fun onClickSkipTalk()
        fun onClickStartTalk()
    }
}
