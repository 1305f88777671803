/*
 * Turns raw websocket text frames into EventBus posts. Plain broadcasts are forwarded as the
 * untouched string inside Event.SocketReceiveMessage. Group-silence frames and numbered event
 * frames are parsed with Gson into BaseMessage wrappers around a concrete payload class, then
 * posted as Event.TeaPartyChat. handleEvent reads the numeric data.event field first and uses it
 * to pick the payload type, so each event code and its Gson target type must stay paired. Every
 * TeaPartyChat post goes through sendEventNoticfication, and parse failures are caught inside each
 * handler rather than reaching the caller.
 */
package com.dalnotra.kotlin.websocket.util

import android.util.Log
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.websocket.bean.base.BaseMessage
import com.dalnotra.kotlin.websocket.bean.event.EventBaseMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.ActionMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.EventEndTeparty
import com.dalnotra.kotlin.websocket.bean.teaparty.EventMicrophone
import com.dalnotra.kotlin.websocket.bean.teaparty.EventMicrophoneResultBean
import com.dalnotra.kotlin.websocket.bean.teaparty.EventSilenceMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.GroupAnnMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.KickoutMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.PublicIdentityMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.PublicMaterialMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.ReceiveCradMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.SilenceMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.TeaPartyJoinLeaveMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.TeapartyApplyMicrophone
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.lang.reflect.Type

object MessageHandleUtil {


    /**
     * Posts the frame as received without parsing it, so subscribers to SocketReceiveMessage must
     * decode it themselves, and malformed JSON never throws here.
     */
    fun handleMessageBroadcast(message: String){
        EventBus.getDefault().post(Event.SocketReceiveMessage(message))
    }


    fun handleUserSilence(message: String){//群禁言
        try {
            // The anonymous TypeToken subclass keeps the full parameterized type at runtime, which
            // Gson needs to build SilenceMessage for the generic data field; a plain class literal
            // would lose it to erasure.
            val type: Type = object : TypeToken<BaseMessage<SilenceMessage>>() {}.type
            val msg:BaseMessage<SilenceMessage> = GsonUtil.stringToObject(message, type)
            val eventTea = Event.TeaPartyChat<SilenceMessage>();
            eventTea.baseMessage = msg
            // If Gson rejects the text, the exception is caught below and nothing is posted, so
            // subscribers see no event for that frame.
            sendEventNoticfication(eventTea);
        }catch (e:Exception){

        }
    }

    /**
     * Parses the frame twice: org.json first reads only data.event, then Gson reparses the whole
     * string into BaseMessage<EventBaseMessage<X>>, where that code picks X. For example,
     * {"data":{"event":11,...}} yields an EventSilenceMessage payload. A code with no branch, such
     * as 13, posts nothing. A missing data object or event field throws JSONException, which is
     * logged below.
     */
    fun handleEvent(message: String){
        try {
            val jsonObject = JSONObject(message).getJSONObject("data");
            // getInt also accepts a numeric string such as "7", since org.json coerces strings
            // that parse as numbers.
            val event = jsonObject.getInt("event")
            //5----群公告
            if (event==5){
                // Codes 5 and 25 both map to GroupAnnMessage, so subscribers receive the same
                // payload type for either code.
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<GroupAnnMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<GroupAnnMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<GroupAnnMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //7----用户加入房间
            if (event==7){
                // Code 21 parses into the same TeaPartyJoinLeaveMessage type, but only this branch
                // copies the room id below.
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<TeaPartyJoinLeaveMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<TeaPartyJoinLeaveMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<TeaPartyJoinLeaveMessage>>();
                eventTea.baseMessage = msg
                // After this copy, data.room_id holds the same value as content.room_id when the
                // event is posted.
                eventTea.baseMessage.data.room_id = eventTea.baseMessage.data.content.room_id
                sendEventNoticfication(eventTea);
                return
            }
            //8---向备份主持人申请麦克风
            if (event==8){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<PublicIdentityMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<PublicIdentityMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<PublicIdentityMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //9---向备份主持人申请举牌
            if (event==9){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<ReceiveCradMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<ReceiveCradMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<ReceiveCradMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //10--用户上传图片资料
            if (event==10){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<PublicMaterialMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<PublicMaterialMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<PublicMaterialMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //11--禁言某个用户
            if (event==11){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<EventSilenceMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<EventSilenceMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<EventSilenceMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //12--结束活动
            if (event==12){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<EventEndTeparty>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<EventEndTeparty>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<EventEndTeparty>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //14--主持人向用户申请麦克风
            if (event==14){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<EventMicrophone>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<EventMicrophone>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<EventMicrophone>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //15--用户回复主持人申请麦克风
            if (event==15){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<EventMicrophoneResultBean>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<EventMicrophoneResultBean>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<EventMicrophoneResultBean>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //21--当用户成功加入之后，向被加入用户反馈用户加入相关信息
            if (event==21){
                // Same shape as code 7 but without the room id copy, so data.room_id is left as
                // Gson parsed it.
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<TeaPartyJoinLeaveMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<TeaPartyJoinLeaveMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<TeaPartyJoinLeaveMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //24--踢人
            if (event==24){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<KickoutMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<KickoutMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<KickoutMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //25--发布群公告
            if (event==25){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<GroupAnnMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<GroupAnnMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<GroupAnnMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
                return
            }
            //23--向主持人申请麦克风
            if (event==23){
                // A frame carries one event code, so at most one branch in this chain posts, even
                // where a branch does not return.
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<TeapartyApplyMicrophone>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<TeapartyApplyMicrophone>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<TeapartyApplyMicrophone>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
            }
            //22--改变房间动作
            if (event==22){
                val type: Type = object : TypeToken<BaseMessage<EventBaseMessage<ActionMessage>>>() {}.type
                val msg:BaseMessage<EventBaseMessage<ActionMessage>> = GsonUtil.stringToObject(message, type)
                val eventTea = Event.TeaPartyChat<EventBaseMessage<ActionMessage>>();
                eventTea.baseMessage = msg
                sendEventNoticfication(eventTea);
            }
        }catch (e:Exception){
            // Catches JSON and Gson parsing errors alike, so a bad frame is logged and skipped and
            // later frames are still handled.
            Log.e("MessageHandlerUtil", "error :" , e)
        }
    }

    /**
     * EventBus matches subscribers by the runtime class TeaPartyChat, and T is erased, so every
     * subscriber for TeaPartyChat receives all of these posts and has to check the payload itself.
     */
    private fun <T> sendEventNoticfication(tea: Event.TeaPartyChat<T>){
        EventBus.getDefault().post(tea)
    }

}
