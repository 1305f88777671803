/*
 * Distributes party lifecycle, notice, free-talk and message-exchange events to every registered
 * FlowListener. handleMessage switches on msg.what for service connection, party close and music
 * end, and casts the untyped payload to suit each kind. The other three public methods take typed
 * messages and forward content only when the payload is non-null. handleMessage loops over a copy
 * of the listeners, so a listener that changes the list during a callback does not disturb that
 * loop.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ChangeNoticeDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ChangeNoticeDataDataContentNotice
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.MusicEndDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.MusicEndDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.NoticeHostApplyFreeTalkDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceExchangeMsgDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceExchangeMsgDataDataContent
import cc.velnomex.ky.services.RtcControlService

import com.dalnotra.kotlin.utils.CollectionUtil

object TeapartyFlowHandler : BaseHandler<TeapartyFlowHandler.FlowListener, Any>() {

    override fun handleMessage(msg: Message<Any>) {
        if (!CollectionUtil.isEmpty(listeners)) {
            for (listener in listeners.toList()) {
                // The when runs once per listener, so each listener repeats the cast. Unknown
                // kinds fall into the empty else and notify no one.
                when (msg.what) {

                    MessageType.SERVICE_CONNECT -> {
                        // The cast is to a nullable type, so a null payload reaches the listener
                        // as null. A payload of another type throws ClassCastException.
                        listener.onChatServiceConnected(msg.t as RtcControlService?)
                    }
                    MessageType.CLOSE_TEAPARTY -> {
                        listener.onTeapartyEnd()
                    }
                    MessageType.MUSIC_END -> {
                        // This non-null cast throws on a null or wrongly typed payload during the
                        // first listener's turn, so no listener is called.
                        val data = msg.t as MusicEndDataData
                        listener.onTeapartyEndMusic(data.content)
                    }
                    else -> {}
                }
            }
        }
    }

    fun handleNoticeMessage(message: Message<ChangeNoticeDataData>) {
        val data = message.t
        if (data != null) {
            // The current-show value and the full notice list are read once and handed to every
            // listener.
            val noticeCurrentShow = data.content.notice_current_show
            val notice = data.content.notices
            for (listener in listeners) {
                listener.onNoticeChange(noticeCurrentShow, notice);
            }
        }
    }

    /**
     * Only the payload's presence matters here, since none of its content is passed on.
     */
    fun handleHostNoticeFreeTalkMessage(message: Message<NoticeHostApplyFreeTalkDataData>) {
        val data = message.t
        if (data != null) {
            for (listener in listeners) {
                listener.onReceiveFreeTalkMessage();
            }
        }
    }

    /**
     * Only the content part of the payload is passed on, not the whole data object.
     */
    fun handleExchangeMessage(message: Message<ReceExchangeMsgDataData>) {
        val data = message.t
        if (data != null) {
            for (listener in listeners) {
                listener.onReceiveExchangeMessage(data.content);
            }
        }
    }

    interface FlowListener {
        fun onChatServiceConnected(t: RtcControlService?)
        fun onTeapartyEnd();
        fun onTeapartyEndMusic(teapartyEndData: MusicEndDataDataContent)
        fun onNoticeChange(noticeCurrentShow: Int, notice: List<ChangeNoticeDataDataContentNotice>)
        fun onReceiveFreeTalkMessage()
        fun onReceiveExchangeMessage(data: ReceExchangeMsgDataDataContent)
    }
}
