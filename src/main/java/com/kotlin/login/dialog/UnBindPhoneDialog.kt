/*
 * A full-width bottom dialog with a cancel button and a bind button. The constructor clears the
 * window's padding and background and stretches it to the parent's width. It then inflates the
 * layout and wires the clicks. Both buttons dismiss the dialog, but only the cancel button
 * notifies onCancelBtnClickListener, and it does so after dismissing.
 */
package com.kotlin.login.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.kotlin.login.R
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UnBindPhoneDialog(context: Context) : BottomDialog(context), DialogInterface.OnCancelListener {

    /**
     * Optional; when it is null, the cancel button only closes the dialog.
     */
    var onCancelBtnClickListener: OnCancelBtnClickListener? = null

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        val wlp = window?.attributes
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wlp
        setContentView(R.layout.layout_dialog_bind)
        setOnCancelListener(this)
        findViewById<FitTextView>(R.id.cancelBtn)!!.setOnClickListener { v ->
            dismiss()
            onCancelBtnClickListener?.onCancelClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        findViewById<FitTextView>(R.id.bindBtn)!!.setOnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * A back press or outside touch lands here and only dismisses, without calling the listener.
     */
    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    interface OnCancelBtnClickListener {
        fun onCancelClick()
    }
}
