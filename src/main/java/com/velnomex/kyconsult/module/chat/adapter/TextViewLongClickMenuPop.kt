/*
 * Builds a message popup from consult_message_pop_window inside init. A tap on either active row
 * first dismisses the popup and then calls the matching abstract hook, so a subclass only supplies
 * the two actions.
 */
package com.velnomex.kyconsult.module.chat.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

/**
 * Long-press menu for a text message: layout1 copies, layout2 quotes; layout3 is not shown.
 * Subclasses say what copy and quote do.
 */
abstract class TextViewLongClickMenuPop(private val mContext: Context?) : PopupWindow(mContext) {

    init {
        isTouchable = true
        // The popup is not focusable, so it doesn't take focus from the chat. Outside touches
        // still reach it through isOutsideTouchable together with the background set below.
        isFocusable = false
        isOutsideTouchable = true
        contentView = LayoutInflater.from(mContext).inflate(com.velnomex.kyconsult.R.layout.consult_message_pop_window, null)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout1).setOnClickListener {
            // Dismissing first means the popup is already closed when the subclass action runs.
            dismiss()
            clickCopy()
        }
        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout2).setOnClickListener {
            dismiss()
            clickQuote()
        }
        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout3).visibility = View.GONE
    }

    abstract fun clickCopy()

    abstract fun clickQuote()
}
