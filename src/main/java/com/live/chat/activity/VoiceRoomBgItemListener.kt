/*
 * Routes the background dialog's choices: picking an image asks the activity for background URLs,
 * and picking text opens BackgroundTextDialog with the room's info.
 */
package com.live.chat.activity

import com.live.chat.dialog.BackgroundTextDialog
import com.live.chat.dialog.LiveChangeBackgroundDialog

class VoiceRoomBgItemListener(val activity: VoiceRoomActivity): LiveChangeBackgroundDialog.ClickItemListener {
    override fun changeBgImage() {
        activity.requestBgUrls()
    }

    override fun changeBgText() {
        BackgroundTextDialog(activity,activity.roomInfoBean).show()
    }
}
