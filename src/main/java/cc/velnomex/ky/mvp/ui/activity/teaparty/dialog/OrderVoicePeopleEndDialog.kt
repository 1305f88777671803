/*
 * Shows a two-button confirmation that cannot be cancelled, using a full-width, transparent,
 * unpadded window. Each button first notifies onClickControlLister through its matching method and
 * then dismisses. If no listener is set, a tap only closes the dialog.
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

class OrderVoicePeopleEndDialog (context: Context) : Dialog(context){

    init {
        val dialogWindow: Window? = window
        val lp = dialogWindow?.attributes
        dialogWindow?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.decorView?.setPadding(0,0,0,0)
        dialogWindow?.attributes = lp
        setContentView(R.layout.layout_end_self_dialog)
        // Back presses and outside taps are blocked, so only the two buttons can close the dialog.
        setCancelable(false)

        findViewById<TextView>(R.id.leftBtn).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                onClickControlLister?.onClickLeft()
                dismiss()
            }
        })

        findViewById<TextView>(R.id.rightBtn).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                onClickControlLister?.onClickRight()
                dismiss()
            }
        })


    }

    /**
     * This is declared after init but is read only inside the click handlers, so it can be
     * assigned after construction.
     */
    var onClickControlLister : OnClickControlLister? = null

    interface OnClickControlLister {
        //当左按钮被点击时
        fun onClickLeft()
        //当右按钮被点击了
        fun onClickRight()
    }

}
