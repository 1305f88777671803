/*
 * Shows a centred dialog that spans the screen width, holding a text field, a cancel button and a
 * save button. The caller registers a SaveListener through setSaveListener before the user taps
 * save. Cancel, the back key and a tap outside all dismiss the dialog without saving.
 */
package com.velnomex.kyconsult.module.features

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.velnomex.kyconsult.R

/**
 * Asks for one service feature. Save hands the trimmed text to the listener and closes; empty
 * text is not saved.
 */
class FeaturesDialog(
    private val mContext: Context
) : Dialog(mContext, R.style.ui_fullCenterDialog) {

    interface SaveListener {
        fun onSave(data: String)
    }

    private var saveListener: SaveListener? = null

    init {
        setContentView(R.layout.dialog_features_add)

        // MATCH_PARENT width and WRAP_CONTENT height size the window to the screen width and its
        // content height. The transparent decor background lets the layout's own background show,
        // over a 40% dim.
        window?.let {
            it.setGravity(Gravity.CENTER)
            val lp: WindowManager.LayoutParams = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setDimAmount(0.4f)
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
        }

        findViewById<TextView>(R.id.featuresCancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.featuresSave).setOnClickListener {
            val data = findViewById<EditText>(R.id.featuresEdit).text.toString().trim()
            // If no listener is set, valid text still closes the dialog but is passed nowhere.
            if (data.isNotEmpty()) {
                saveListener?.onSave(data)
                dismiss()
            }
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun setSaveListener(listener: SaveListener) {
        this.saveListener = listener
    }
}
