/*
 * Turns live chat socket messages and history pages into per-message listener callbacks. Both
 * paths go through handleReceMsg: live messages carry the flag false, and history items carry
 * true. handleReceMsg drops null and any type other than TEXT or IMAGE, so VOICE and the numeric
 * codes below are never dispatched from here. After a history page is replayed, listeners get a
 * single onHistortyFinish call.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyHistoryMsgData

object TeapartyChatHandler : BaseHandler<TeapartyChatHandler.OnReceiveChatMsgListener, ReceiveMsgScoketData>() {
    val TEXT = 0
    val IMAGE = 1
    val VOICE = 2

    val ACTION = 10004
    val SYSTEM_NOTICE_JOIN = 10005
    val SYSTEM_NOTICE_OUT_ONLINE = 10006
    val SYSTEM_NOTICE_KICK_OUT = 10007
    val SYSTEM_NOTICE_EXIT = 10008
    val SYSTEM_NOTICE_WHOLE_FREETALK = 10009
    val SYSTEM_NOTICE_WHOLE_BAN = 10010
    val SYSTEM_APPLY_FREETALK = 10011
    val SYSTEM_EXCHANGE_MSG = 10012
    val SYSTEM_ALLOW_FRERTALK = 10013
    val SYSTEM_MSG_TIME = 10014
    val SYSTEM_NOTICE_FIRST_JOIN = 10015
    val SYSTEM_NOTICE_FREE_TALK = 10016
    val SYSTEM_NOTICE_LOOKER_FIRST_JOIN = 10017

    override fun handleMessage(msg: Message<ReceiveMsgScoketData>) {
        // Messages of any other kind are ignored, even when their payload is non-null.
        if (msg.what == MessageType.TEAPARTY_RECE_MSG) {
            val data = msg.t
            handleReceMsg(data?.data)
        }
    }

    /**
     * isHistortyMsg defaults to false for live messages. It is passed through unchanged, so
     * listeners can tell replayed items apart.
     */
    private fun handleReceMsg(msg: ReceiveMsgScoketDataData?,isHistortyMsg: Boolean = false) {
        if (msg == null) {
            return
        }
        val type = msg.type;
        if (type == IMAGE) {
            postImageMsgToListener(msg,isHistortyMsg);
        } else if (type == TEXT) {
            postTextMsgToListener(msg,isHistortyMsg);
        }
    }

    private fun postImageMsgToListener(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean) {
        for (listener in listeners) {
            listener.onReceiveImage(data,isHistortyMsg)
        }
        addSendMsg(data)
    }

    private fun postTextMsgToListener(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean) {
        for (listener in listeners) {
            listener.onReceiveText(data,isHistortyMsg)
        }
        addSendMsg(data)
    }

    private fun addSendMsg(data: ReceiveMsgScoketDataData) {
    }

    /**
     * reversed() returns a new list and leaves the payload untouched. For example, a page [c, b,
     * a] dispatches a, then b, then c, followed by onHistortyFinish(3).
     */
    fun handleHistoryMessage(message: Message<TeapartyHistoryMsgData>) {
        val data = message.t
        if (data != null) {
            val list = data.data.list
            for (item in list.reversed()) {
                handleReceMsg(item,true)
            }
            for (listener in listeners) {
                // The size counts every item in the page, including any that handleReceMsg skipped
                // because of null or an unknown type.
                listener.onHistortyFinish(list.size)
            }
        }
    }

    interface OnReceiveChatMsgListener {
        fun onReceiveText(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean)
        fun onReceiveImage(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean)
        fun onHistortyFinish(size: Int)
    }

}
