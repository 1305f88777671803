/*
 * Builds a popup from the pop_paste layout that closes on touches outside it, attached to an
 * EditText through applyCustomPastePop. That helper installs a long-click listener on the field,
 * which reads the clipboard and returns true. It then hands a new popup back to the caller.
 */
package com.velnomex.kyconsult.module.setting.widget

import android.content.Context
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ClipboardUtils
import com.velnomex.kyconsult.R
import razerdp.basepopup.BasePopupWindow

class PastePopupWindow constructor(context: Context, editInput: EditText) : BasePopupWindow(context) {
    companion object {
        fun applyCustomPastePop(editInput: EditText) : PastePopupWindow {
            editInput.setOnLongClickListener {
                val clipboardText = ClipboardUtils.getText()
                val isClipboardTextEmpty = clipboardText.isEmpty()
                // Returning true marks the long press as handled, so the view's default long-click
                // handling does not run.
                true
            }
            return PastePopupWindow(editInput.context, editInput)
        }
    }
    init {
        setOutSideDismiss(true)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_paste)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.setOnClickListener { v ->

        }
    }
}
