/*
 * Shows a help layout in a transparent, full-width dialog that closes from its close image or on
 * cancel; DragCheckPhoneDialog creates it once and reuses it.
 */
package com.kotlin.login.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.ImageView
import com.kotlin.login.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DragCheckHelpDialog(context: Context) : Dialog(context), DialogInterface.OnCancelListener {

    init {
        // Clearing the decor padding and background lets the layout itself span the window width.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        setContentView(R.layout.layout_drag_code_help)
        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Cancel goes through onCancel, which dismisses the dialog.
        setOnCancelListener(this)
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }
}
