/*
 * Click handler that closes the room's popup menu, then opens the background-change dialog with
 * its choices routed to VoiceRoomBgItemListener.
 */
package com.live.chat.activity

import android.view.View
import android.widget.PopupWindow

import com.dalnotra.kotlin.utils.KYClickListener
import com.live.chat.dialog.LiveChangeBackgroundDialog

class VoiceRoomBgClickListener(private val popupWindow: PopupWindow, val activity: VoiceRoomActivity): KYClickListener() {
    override fun dealClick(v: View?) {
        popupWindow.dismiss()
        LiveChangeBackgroundDialog(activity)
                .setOnClickListener(VoiceRoomBgItemListener(activity))
                .show()
    }
}
