/*
 * A singleton that passes free-talk socket events to each registered FreeTalkStatusListener.
 * Status changes arrive through handleMessage. Position, invite-answer and apply messages come
 * through their own public methods, and each method skips a message whose payload is null.
 * Listeners and the party id live in the shared BaseHandler state, and releaseData does not clear
 * the listeners.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageType.TEAPARTY_FREETALK
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ApplyFreeTalkDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.FreeTalkSocketDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.InviteAskAnswerDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.OpenTalkPositionDataData

object FreeTalkHandler : BaseHandler<FreeTalkHandler.FreeTalkStatusListener ,FreeTalkSocketDataContent >(){

    val WHOLE_USERID = 0L
    val FREE_TALK = 0
    val BAN = 2

    interface FreeTalkStatusListener {

        fun onFreeTalkStatusChange(content:FreeTalkSocketDataContent)

        fun onFreeTalkPositionStatusChange(isOpen:Boolean)

        fun onAnswerFreeTalk(onlinePeopleData: OnlinePeopleData?, agree:Boolean)

        fun onReceiveApplyFreeTalk(user: OnlinePeopleData)
    }

    override fun handleMessage(msg: Message<FreeTalkSocketDataContent>) {
        // Only TEAPARTY_FREETALK is acted on; every other MessageType is ignored.
        when(msg.what){
            TEAPARTY_FREETALK -> handleFreeTalkStatusChange(msg.t)
            else -> {}
        }
    }

    private fun handleFreeTalkStatusChange(t: FreeTalkSocketDataContent?) {
        if(t!=null){
            for(listener in listeners)
                listener.onFreeTalkStatusChange(t)
        }
    }

    fun handleFreeTalkPosition(message: Message<OpenTalkPositionDataData>){
        handleFreeTalkPositionChange(message.t)
    }

    private fun handleFreeTalkPositionChange(t: OpenTalkPositionDataData?) {
        if(t!=null){
            for(listener in listeners)
                // Listeners get only the is_open flag, not the rest of the position content.
                listener.onFreeTalkPositionStatusChange(t.content.is_open)
        }
    }

    fun handleFreeTalkInvite(onlinePeopleData: OnlinePeopleData?, agree:Boolean){
        for(listener in listeners)
            listener.onAnswerFreeTalk(onlinePeopleData, agree)
    }

    fun handleInviteAnswerMessage(message: Message<InviteAskAnswerDataData>) {
        if(message.t!=null){
            val users = message.t.content.user
            val ask = message.t.content.ask
            val peopleId = message.t.content.user_id
            // These calls run before the refresh and the lookup below, so findOnlinePeople sees
            // whatever they stored; its result may be null and is passed on as is.
            for(user in users){
                OnlinePeopleHandler.isUserOnlineAndReplace(user.id.toString(),user)
            }
            // ask selects the refresh status and is also forwarded to listeners as the agree flag.
            if(ask)
                OnlinePeopleHandler.handleOnlinePeopleChange(null,OnlinePeopleHandler.Status.UNCHANGE_FREETALK_ASK)
            else
                OnlinePeopleHandler.handleOnlinePeopleChange(null,OnlinePeopleHandler.Status.UNCHANGE_FREETALK_NOT_ASK)
            handleFreeTalkInvite(OnlinePeopleHandler.findOnlinePeople(peopleId),ask)
        }
    }

    fun handleApplyFreeTalkMessage(message: Message<ApplyFreeTalkDataData>) {
        if(message.t!=null){
            for(listener in listeners)
                listener.onReceiveApplyFreeTalk(message.t.content.user)
        }
    }
}
