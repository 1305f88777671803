/*
 * Built on BasePopupWindow, which asks onCreateContentView for the view and then calls
 * onViewCreated, where the entries of the shared consult_message_pop_window layout are hidden or
 * wired.
 */
package com.velnomex.kyconsult.module.chat.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import razerdp.basepopup.BasePopupWindow

/**
 * Long-press menu for a voice message: only layout2 (quote) is shown. Subclasses say what quote
 * does.
 */
abstract class SoundLongClickMenuPop(context: Context?) : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(com.velnomex.kyconsult.R.layout.consult_message_pop_window)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The transparent color comes from the com.dalnotra.kotlin module's resources, not from
        // this app's R.
        setBackgroundColor(ContextCompat.getColor(context, com.dalnotra.kotlin.R.color.transparent))

        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout1).visibility = View.GONE
        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout2).setOnClickListener {
            // The popup is dismissed before clickQuote runs, so the subclass acts with the menu
            // already closing.
            popupWindow.dismiss()
            clickQuote()
        }
        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout3).visibility = View.GONE
    }

    abstract fun clickQuote()
}
