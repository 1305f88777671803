/*
 * Confirm dialog for granting free messages: cancelling only dismisses, while confirming dismisses
 * and then asks the activity to give free messages.
 */
package com.velnomex.kyconsult.module.chat.activity

import com.kotlin.ui.widget.dialog.CommonDialog

class FreeMsgDialogListener(private val activity: ConsultChatActivity) : CommonDialog.ClickListener {
    override fun onLeftClick(dialog: CommonDialog?) {
        dialog?.dismiss()
    }

    override fun onRightClick(dialog: CommonDialog?) {
        dialog?.dismiss()
        // The target is read from the activity's anotherAliasId at click time, not when the
        // listener is created.
        activity.requestGiveFreeMsg(activity.anotherAliasId)
    }
}
