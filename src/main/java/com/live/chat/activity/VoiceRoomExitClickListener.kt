/*
 * Exit-menu handler: after closing the popup, a host is asked to confirm closing the whole room,
 * while any other user asks the presenter to leave the room directly.
 */
package com.live.chat.activity

import android.graphics.Color
import android.view.View
import android.widget.PopupWindow

import com.dalnotra.kotlin.utils.KYClickListener
import com.live.chat.LiveUser

class VoiceRoomExitClickListener(val popupWindow: PopupWindow,val user: LiveUser,val activity: VoiceRoomActivity): KYClickListener() {

    override fun dealClick(v: View?) {
        popupWindow.dismiss()
        if(user.isHost){
            activity.showConfirmExitDialog(
                "关闭房间",
                "是否关闭语音房？",
                "取消",
                Color.parseColor("#000000"),
                "是的",
                Color.parseColor("#3B3FBD"),
            )
        }else{
            activity.presnenter?.requestLeaveVoiceRoom(activity.roomId)
        }
    }
}
