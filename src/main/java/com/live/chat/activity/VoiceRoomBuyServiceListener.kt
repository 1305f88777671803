/*
 * Right-button handler of the buy-service dialog: the question item opens the question dialog, and
 * any other item asks the presenter for the in-progress services of the room's mic admin.
 */
package com.live.chat.activity

import com.app.component.appitemkey.AppItemKey
import com.live.chat.bean.BuyVoiceServiceMsg
import com.live.chat.dialog.UserBuyServiceDialog

class VoiceRoomBuyServiceListener (val buyVoiceServiceMsg: BuyVoiceServiceMsg,val activity: VoiceRoomActivity):
    UserBuyServiceDialog.RightClickListener {
    override fun onClick() {
        if (buyVoiceServiceMsg.appItemKey == AppItemKey.question.appItemKey) {
            // Only a host gets the dialog; a null selfLiveUser or a non-host user does nothing.
            activity.selfLiveUser?.apply {
                if (isHost) {
                    activity.showQuestionDialog()
                }
            }
        }else{
            activity.presnenter?.requestServiceIngList(activity.roomId,activity.roomInfoBean?.mikeAdmin?.userId)
        }
    }
}
