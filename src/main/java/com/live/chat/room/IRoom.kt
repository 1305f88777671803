/*
 * Contract a room screen implements so that incoming room events can be sent to it as typed
 * messages. These events cover joins, leaves, mic requests and changes, gifts, settings, questions
 * and chat messages. It also has two queries, for the current room info and the room id.
 */
package com.live.chat.room

import com.live.chat.MessageBean
import com.live.chat.bean.BuyVoiceServiceMsg
import com.live.chat.bean.GiftData
import com.live.chat.bean.JoinMsg
import com.live.chat.bean.LeaveRoomMsg
import com.live.chat.bean.MicrophoneStateMsg
import com.live.chat.bean.MikeApplyMsg
import com.live.chat.bean.MikeChangeMsg
import com.live.chat.bean.MikeInviteMsg
import com.live.chat.bean.QuestionStatusData
import com.live.chat.bean.RoomInfoBean
import com.live.chat.bean.SettingMsg
import com.live.chat.bean.UpdateUserListMsg

interface IRoom {

    fun comeIn(joinMsg: JoinMsg)

    fun outRoom(leaveRoomMsg: LeaveRoomMsg)

    fun exit()

    fun bgUrlChanged(backgroundImage: String)

    fun microphoneApply(mikeApplyMsg:MikeApplyMsg)

    fun microphoneStateChange(microphoneStateMsg: MicrophoneStateMsg)

    fun microphoneChange(mikeChangeMsg: MikeChangeMsg)

    fun inviteToMicrophone(mikeInviteMsg: MikeInviteMsg)

    fun onBackgroundTextChanged(backgroundText: String?)

    fun onUserBuyService(buyVoiceServiceMsg: BuyVoiceServiceMsg)

    fun addGiftPopAnimView(data: GiftData)

    fun roomClose()

    fun onReceiveMsg(messageBean: List<MessageBean>)



    /**
     * May return null, so callers must handle a room whose info is not available.
     */
    fun roomInfo(): RoomInfoBean?


    fun roomId(): String

    fun peopleChange(updateUserListMsg: UpdateUserListMsg)

    /**
     * Unlike the other event methods, this one accepts a null message.
     */
    fun oneQuestionComeBean(buyVoiceServiceMsg: BuyVoiceServiceMsg?)

    fun oneQuestionAnswered(data: QuestionStatusData)

    fun onSettingChanged(settingMsg: SettingMsg)
}
