/*
 * Wraps a plain Dialog instead of subclassing it. The dialog holds one inflated view that is 295dp
 * wide and centred, and its OK button closes the dialog and reports the click to Sensors tracking.
 * Callers use only show and dismiss.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnotra.kotlin.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//茶会提示对话框
class TeaEndDialog(private val mActivity: Activity) {

    private val mDialog: Dialog = Dialog(mActivity, R.style.default_dialog)
    private val mView: View = View.inflate(mActivity, R.layout.dialog_tea_end, null)
    private val tvOk: TextView = mView.findViewById(R.id.tvOk)

    init {
        // The width is a fixed 295dp turned into pixels by dip2px, while the height uses
        // MATCH_PARENT.
        mDialog.setContentView(
            mView,
            ViewGroup.LayoutParams(
                dip2px(295f),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        val window = mDialog.window
        window?.setGravity(Gravity.CENTER)

        tvOk.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun dip2px(dip: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel, so 10dp at density 2.75 is
        // 27.5 + 0.5 = 28.0, which gives 28 pixels.
        return (dip * mActivity.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        // The isShowing check makes a call on a hidden dialog do nothing.
        if (mDialog.isShowing) mDialog.dismiss()
    }

}
