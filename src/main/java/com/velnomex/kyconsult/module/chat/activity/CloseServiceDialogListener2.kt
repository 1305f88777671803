/*
 * Works the same as the first close-service listener: the left button just dismisses, and the
 * right button dismisses and then requests closing the consultation.
 */
package com.velnomex.kyconsult.module.chat.activity

import com.kotlin.ui.widget.dialog.CommonDialog

class CloseServiceDialogListener2(private val activity: ConsultChatActivity) : CommonDialog.ClickListener {
    override fun onLeftClick(dialog: CommonDialog?) {
        dialog?.dismiss()
    }

    override fun onRightClick(dialog: CommonDialog?) {
        dialog?.dismiss()
        activity.requestCloseService()
    }
}
