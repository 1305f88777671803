/*
 * Callbacks from the microphone-application list dialog; each passes the dialog so the handler can
 * update or close it.
 */
package com.live.chat.callback

import com.live.chat.LiveUser
import com.live.chat.dialog.ApplyMicrophoneListDialog

interface ApplyMicrophoneListener {

    fun onClickClear(listDialog: ApplyMicrophoneListDialog)
    fun onClickClose(status: Int, listDialog: ApplyMicrophoneListDialog)
    fun onClickAgree(user: LiveUser,listDialog: ApplyMicrophoneListDialog)
}
