/*
 * A dialog with a message and two buttons and no title. The caller sets the texts with
 * setTitleAndButton and a single ClickListener with addListener. Each button click first calls the
 * listener with this dialog and then reports the click to the analytics tracker. The dialog does
 * not dismiss itself, so the listener must do so.
 */
package com.kotlin.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.kotlin.ui.R
import com.kotlin.ui.widget.roundview.RoundTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NoTitleConfirmDialog(context: Context) : Dialog(context) {

    private val mDesc: TextView
    private val mLeft: RoundTextView
    private val mRight: RoundTextView
    /**
     * Stays null until addListener is called; clicks before then are only tracked.
     */
    private var mClickListener: ClickListener? = null

    init {
        setContentView(R.layout.dialog_no_title)
        mDesc = findViewById(R.id.desc)
        mLeft = findViewById(R.id.leftBtn)
        mRight = findViewById(R.id.rightBtn)
        // Tracking runs after the listener, even if the listener dismisses the dialog.
        mLeft.setOnClickListener {
            mClickListener?.onLeftClick(this@NoTitleConfirmDialog)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mRight.setOnClickListener {
            mClickListener?.onRightClick(this@NoTitleConfirmDialog)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setTitleAndButton(title: String, leftBtn: String, rightBtn: String) {
        mDesc.text = title
        mLeft.text = leftBtn
        mRight.text = rightBtn
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun addListener(listener: ClickListener) {
        mClickListener = listener
    }

    interface ClickListener {
        fun onLeftClick(dialog: NoTitleConfirmDialog)
        fun onRightClick(dialog: NoTitleConfirmDialog)
    }
}
