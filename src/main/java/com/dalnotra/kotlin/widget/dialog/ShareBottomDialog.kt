/*
 * Bottom sheet with two share rows that forward taps to ShareCallBack and a close row that
 * dismisses. Every tap is reported to the analytics auto-track helper after its action runs. The
 * share rows do not dismiss the sheet, so closing after sharing is left to the callback or the
 * user.
 */
package com.dalnotra.kotlin.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import com.dalnotra.kotlin.R
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 功能 分享
 */
class ShareBottomDialog(context: Context) : BottomDialog(context, R.style.fitWindow),
    DialogInterface.OnCancelListener {

    init {
        setContentView(R.layout.bottom_share_dialog)
        // If clickCallback is unset, a tap only records the click.
        findViewById<LinearLayout>(R.id.wxShare).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickCallback?.shareWX()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        findViewById<LinearLayout>(R.id.pyqShare).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickCallback?.sharePYQ()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        findViewById<LinearLayout>(R.id.llClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        setOnCancelListener(this)
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    interface ShareCallBack {
        /**
         * 分享微信.
         */
        fun shareWX()

        /**
         * 分享朋友圈.
         */
        fun sharePYQ()
    }

    /**
     * Can be set any time before a tap, because the listeners read it when clicked, not at
     * construction.
     */
    var clickCallback: ShareCallBack? = null

}
