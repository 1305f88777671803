/*
 * Bottom sheet that shows one line of intro text and closes through its close row or on cancel;
 * showDialog fills the text, then shows the sheet.
 */
package com.dalnotra.kotlin.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnotra.kotlin.R
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 功能 提示
 */
class HintBottomDialog(context: Context) : BottomDialog(context, R.style.fitWindow),
    DialogInterface.OnCancelListener {
    /**
     * Declared before init, so it is already inflated when init passes it to setContentView; it is
     * kept so showDialog can reach the text view.
     */
    private val mView: View = View.inflate(context, R.layout.bottom_hint_dialog, null)

    init {
        setContentView(mView)
        findViewById<LinearLayout>(R.id.llClose).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setOnCancelListener(this)
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun showDialog(str: String?){
        // The string template renders a null str as the text null after the prefix.
        mView.findViewById<TextView>(R.id.tv).text = "简介：$str"
        show()
    }
}
