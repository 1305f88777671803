/*
 * Handles the close-consultation confirm dialog: the left button only dismisses it, while the
 * right button dismisses it and then asks the activity to close the service.
 */
package com.velnomex.kyconsult.module.chat.activity

import com.kotlin.ui.widget.dialog.CommonDialog

class CloseServiceDialogListener1(private val activity: ConsultChatActivity) : CommonDialog.ClickListener {
    override fun onLeftClick(dialog: CommonDialog?) {
        dialog?.dismiss()
    }

    override fun onRightClick(dialog: CommonDialog?) {
        dialog?.dismiss()
        // The dialog is dismissed before the close request, so it is already gone whatever that
        // request does.
        activity.requestCloseService() //关闭服务咨询
    }
}
