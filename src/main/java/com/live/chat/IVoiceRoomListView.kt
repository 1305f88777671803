/*
 * A single callback that delivers voice room list data to its receiver.
 */
package com.live.chat

import com.live.chat.bean.VoiceRoomInfoBean

interface IVoiceRoomListView {
    fun onResponseVoiceRoomList(datas: VoiceRoomInfoBean)
}
