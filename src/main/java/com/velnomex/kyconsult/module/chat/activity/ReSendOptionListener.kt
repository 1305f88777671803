/*
 * Resends a stored message once the user confirms, through IMSendUtils, to the activity's current
 * anotherAliasId.
 */
package com.velnomex.kyconsult.module.chat.activity

import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.message.im.bean.MsgBean
import com.message.im.util.IMSendUtils

class ReSendOptionListener(private val activity: ConsultChatActivity, private val itemData: MsgBean) : OnOptionListener {
    override fun onLeft() {
        super.onLeft()
    }

    override fun onRight() {
        super.onRight()
        // Doctors resend without any check; other users resend only when checkCanFreeMsgSend
        // returns true, and otherwise the tap does nothing.
        if (activity.isDoctor()) {
            IMSendUtils.reSendMsg(itemData, activity.anotherAliasId)
        } else {
            if (activity.checkCanFreeMsgSend()) {
                IMSendUtils.reSendMsg(itemData, activity.anotherAliasId)
            }
        }


    }
}
