/*
 * Turns raw socket JSON into typed Message objects for the teaparty room currently joined. The
 * main createMessage parses the text once into BaseSocketData to read the event code and the room
 * ids. It then re-parses the same text into an event-specific class and wraps the chosen part in a
 * Message tagged with a MessageType. The chat and pop-message overloads parse their own types and
 * check only data.room_id. Anything from another room, any unmatched event and any exception
 * during parsing become an UNKNOW message. addCurrentRoomId must be called first, because the room
 * id starts at 0.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyEventType
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageType.*
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ApplyFreeTalkData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.BaseSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.CancelLeaveData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ChangeNoticeData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.CloseTeapartyData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.FreeTalkSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.InviteAskAnswerData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.InviteUserFreeTalkData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.JoinSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.KickOutTeapartyData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.LookerFreeTalkData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.LookerOutOnlineData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.MusicEndData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.NoticeHostApplyFreeTalkData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.OpenIdSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.OpenTalkPositionData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceExchangeMsgData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyLeaveData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketData

import com.dalnotra.kotlin.commom.eventbus.Event
import com.google.gson.Gson
import com.kotlin.net.LogUtils

import org.greenrobot.eventbus.EventBus

object MessageFactory {

    /**
     * One Gson instance parses every message; getGson hands out this same instance.
     */
    private val gson = Gson()

    /**
     * Every room check compares against this value; it stays 0 until addCurrentRoomId sets it.
     */
    private var currentRoomId = 0

    /**
     * Flags posted with Event.JoinedPeopleChange so subscribers can tell a join from a leave.
     */
    val JOIN = 1
    val LEAVE = 2

    /**
     * Overwrites the previous room, so messages for the old room are rejected from then on.
     */
    fun addCurrentRoomId(roomId: Int) {
        currentRoomId = roomId
    }

    fun getGson() = gson

    /**
     * The try also wraps handleSocketEvent, so malformed JSON or a null in place of an expected
     * object at either parse gives UNKNOW with a warning instead of throwing.
     */
    fun createMessage(socketEventMsg: Event.SocketEventMessage):Message<*> {
        return try {
            val baseSocketData = gson.fromJson(socketEventMsg.msg, BaseSocketData::class.java)
            val event = baseSocketData.data.event
            val roomId = baseSocketData.data.content.room_id
            val dataRoomId = baseSocketData.data.room_id
            //判断roomid
            val friendId = baseSocketData.data.friend_id
            // A message passes if any one of the three ids equals currentRoomId. For example, with
            // currentRoomId 12, content.room_id 0 and data.room_id 12, it is accepted. It is
            // dropped only when all three differ.
            if (roomId != currentRoomId && dataRoomId != currentRoomId && friendId != currentRoomId)
                return Message<Any>(UNKNOW)
            handleSocketEvent(event, socketEventMsg.msg)
        }catch (e:Exception){
            LogUtils.w(e.message)
            Message<Any>(UNKNOW)
        }
    }

    /**
     * An if/else chain over the TeapartyEventType constants. Most branches wrap the parsed data
     * object, but the free-talk, open-id and join branches wrap a nested part. An event that
     * matches no branch, or a join branch that returns nothing, falls through to UNKNOW at the
     * end.
     */
    private fun handleSocketEvent(event:Int,s: String):Message<*>{
        if(event == TeapartyEventType.EVENT_JOIN) {
            val joinSocketData = gson.fromJson(s, JoinSocketData::class.java)
            // Posted before the is_user check, so every join in the current room is broadcast,
            // even one that later yields UNKNOW.
            EventBus.getDefault().post(Event.JoinedPeopleChange(s,JOIN))
            if(joinSocketData.data.content.is_user){
                return Message(TEAPARTY_JOIN,joinSocketData.data.content.user)
            }else{
                // For a non-user join, only a user whose identity equals IDENTITY_HOST produces a
                // message; any other identity falls through to UNKNOW.
                if(joinSocketData.data.content.user.identity == OnlinePeopleHandler.IDENTITY_HOST) return Message(TEAPARTY_JOIN,joinSocketData.data.content.user)
            }
        }else if(event == TeapartyEventType.EVENT_OPEN_TALK_POSITION){
            val openTalkPositionData = gson.fromJson(s, OpenTalkPositionData::class.java)
            return Message(TEAPARTY_OPEN_TALK_POSITION,openTalkPositionData.data)
        }else if(event == TeapartyEventType.EVENT_KICK_OUT){
            val kickOutTeapartyData = gson.fromJson(s, KickOutTeapartyData::class.java)
            return Message(TEAPARTY_KICK_OUT,kickOutTeapartyData.data)
        }else if(event == TeapartyEventType.EVENT_TLAK){
            val freeTalkSocketData = gson.fromJson(s, FreeTalkSocketData::class.java)
            // Wraps data.content rather than data, which is the payload type
            // FreeTalkHandler.handleMessage expects for TEAPARTY_FREETALK.
            return Message(TEAPARTY_FREETALK,freeTalkSocketData.data.content)
        }else if(event == TeapartyEventType.EVENT_OPENID){
            val freeTalkSocketData = gson.fromJson(s, OpenIdSocketData::class.java)
            // Only the user object from the content goes into the message.
            return Message(TEAPARTY_OPEN_ID,freeTalkSocketData.data.content.user)
        }else if(event == TeapartyEventType.EVENT_HUG_AGREE){
            val teapartyActionSocketData = gson.fromJson(s, TeapartyActionSocketData::class.java)
            return Message(TEAPARTY_ACTION,teapartyActionSocketData.data)
        }else if(event == TeapartyEventType.EVENT_LOOKER_FREE_TALK_POSITION){
            val lookerFreeTalkData = gson.fromJson(s, LookerFreeTalkData::class.java)
            return Message(TEAPARTY_APPLY_LOOKER_FREE_TALK,lookerFreeTalkData.data)
        }else if(event == TeapartyEventType.EVENT_OUT_ONLINE_FREE_TALK_TO_LOOKER){
            val lookerOutOnlineData = gson.fromJson(s, LookerOutOnlineData::class.java)
            return Message(TEAPARTY_OUT_ONLINE_TO_LOOKER,lookerOutOnlineData.data)
        }else if(event == TeapartyEventType.USER_EVENT_TLAK_INVITE){
            val inviteUserFreeTalkData = gson.fromJson(s, InviteUserFreeTalkData::class.java)
            return Message(TEAPARTY_USER_EVENT_TLAK_INVITE,inviteUserFreeTalkData.data)
        }else if(event == TeapartyEventType.USER_EVENT_TLAK_INVITE_ANSWER){
            val inviteAskAnswerData = gson.fromJson(s, InviteAskAnswerData::class.java)
            return Message(TEAPARTY_USER_EVENT_TLAK_INVITE_ANSWER,inviteAskAnswerData.data)
        }else if(event == TeapartyEventType.EVENT_LEAVE) {
            // Posted before parsing, so if TeapartyLeaveData fails to parse, subscribers have
            // already seen the leave while the caller gets UNKNOW from the catch.
            EventBus.getDefault().post(Event.JoinedPeopleChange(s,LEAVE))
            val teapartyLeaveData = gson.fromJson(s, TeapartyLeaveData::class.java)
            return Message(TEAPARTY_LEAVE, teapartyLeaveData.data)
        }else if(event == TeapartyEventType.EVENT_CANCEL_LEAVE){
            val cancelLeaveData = gson.fromJson(s, CancelLeaveData::class.java)
            return Message(TEAPARTY_CANCEL_LEAVE,cancelLeaveData.data)
        }else if(event == TeapartyEventType.CLOSE_TEAPARTY){
            val closeTeapartyData = gson.fromJson(s, CloseTeapartyData::class.java)
            return Message(CLOSE_TEAPARTY,closeTeapartyData.data)
        }else if(event == TeapartyEventType.EVNEN_CHANGE_NOTICE) {
            val changeNoticeData = gson.fromJson(s, ChangeNoticeData::class.java)
            return Message(EVNEN_CHANGE_NOTICE, changeNoticeData.data)
        }else if(event == TeapartyEventType.EVNEN_USER_APPLY_FREE_TALK) {
            val applyFreeTalkData = gson.fromJson(s, ApplyFreeTalkData::class.java)
            return Message(EVNEN_USER_APPLY_FREE_TALK, applyFreeTalkData.data)
        }else if(event == TeapartyEventType.EVNEN_RECE_EXCHANGE_MSG) {
            val receExchangeMsgData = gson.fromJson(s, ReceExchangeMsgData::class.java)
            return Message(EVNEN_RECE_EXCHANGE_MSG, receExchangeMsgData.data)
        }else if(event == TeapartyEventType.EVNEN_NOTICE_HOST_FREETALK){
            val noticeHostApplyFreeTalkData = gson.fromJson(s, NoticeHostApplyFreeTalkData::class.java)
            return Message(EVNEN_NOTICE_HOST_FREETALK, noticeHostApplyFreeTalkData.data)
        }else if(event == TeapartyEventType.EVNEN_ORDER_VOICE){
            val voiceOrderSocketData = gson.fromJson(s, VoiceOrderSocketData::class.java)
            return Message(EVNEN_ORDER_VOICE, voiceOrderSocketData.data)
        }else if(event == TeapartyEventType.MUSIC_END){
            val musicEndData = gson.fromJson(s, MusicEndData::class.java)
            return Message(MUSIC_END, musicEndData.data)
        }
        // Reached by any event code not listed above and by a non-user join whose identity is not
        // the host.
        return Message<Any>(UNKNOW)
    }

    /**
     * Chat messages pass only when data.room_id equals currentRoomId. Unlike the pop-message path,
     * the whole parsed object is wrapped, not just its data.
     */
    fun createMessage(socketReceiveMessage: Event.SocketReceiveMessage):Message<*> {
        return try {
            val baseReceiveMsgSocketData = gson.fromJson(socketReceiveMessage.msg, ReceiveMsgScoketData::class.java)
            // A currentRoomId still at 0 rejects every chat message unless its room_id is also 0.
            if(currentRoomId != baseReceiveMsgSocketData.data.room_id) return Message<Any>(UNKNOW)
            Message(TEAPARTY_RECE_MSG, baseReceiveMsgSocketData)
        }catch (e:Exception){
            LogUtils.w(e.message)
            Message<Any>(UNKNOW)
        }
    }

    /**
     * Pop messages pass the same data.room_id check, but only the data object is wrapped.
     */
    fun createMessage(socketReceivePopMessageoc: Event.SocketReceivePopMessage): Message<*> {
        return try {
            val basePopMessgeSocketData = gson.fromJson(socketReceivePopMessageoc.msg, PopMessageSocketData::class.java)
            if(currentRoomId != basePopMessgeSocketData.data.room_id) return Message<Any>(UNKNOW)
            Message(TEAPARTY_RECE_POP_MSG, basePopMessgeSocketData.data)
        }catch (e:Exception){
            LogUtils.w(e.message)
            Message<Any>(UNKNOW)
        }
    }

}
