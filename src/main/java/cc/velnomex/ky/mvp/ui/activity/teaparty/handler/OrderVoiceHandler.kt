/*
 * Relays each turn-based voice order socket message to every registered listener, and holds the
 * state, end-reason, host-action, timing and toast constants that are compared against the message
 * content. A message with a null payload reaches no listener.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent

object OrderVoiceHandler : BaseHandler<OrderVoiceHandler.OrderVoiceHandlerListener, VoiceOrderSocketDataData>() {

    /**
     * States run 0 to 4, while the end-reason group and the action group each reuse 1 to 3, so a
     * number means something only against the field it came from.
     */
    val HOST_WAIT = 0
    val USER_WAIT = 1
    val PAUSE = 2
    val ING = 3
    val END = 4
    val HOST_DO_END = 1
    val USER_DO_END = 2
    val TIMEOUT_DO_END = 3
    val ACTION_STATUS_TOEND = 1
    val ACTION_STATUS_INVITE = 2
    val ACTION_STATUS_WAIT = 3

    /**
     * Both thresholds are in seconds.
     */
    val LEFT_TIME_SECOND = 10
    val LEFT_TIME_INFO_SECOND = 30

    val NEXT_USER_TOAST_STR = "下一位将轮到您发言，请做好准备"
    /**
     * This text is built once at object init from LEFT_TIME_INFO_SECOND, so the two stay in step
     * only if both are edited together.
     */
    val LEFT_TIME_INFO_TOAST_STR = "还有${LEFT_TIME_INFO_SECOND}秒结束发言哦"
    val FREE_TALK_STR = "您已开麦"
    val STOP_ORDER_VOICE_STR = "本次轮流开麦已终止"
    val PAUSE_ORDER_VOICE_STR = "已暂停轮麦"
    val PAUSE_ORDER_VOICE_USER_STR = "主持人已暂停轮麦"
    val HOST_DO_END_USER_STR = "主持人结束了你的发言时长"
    val HOST_DO_END_STR = "已终止该用户发言"

    val HOST_DO_ACTION_USER_TO_END = "主持人置底了你的发言顺序，请稍后"
    val HOST_DO_ACTION_TO_END = "已置底，须操作继续轮麦后才会轮到下一位"
    val HOST_DO_ACTION_INVITE = "主持人已将你加入轮麦列表，系统将会按顺序邀请你发言"

    /**
     * This path always passes false for isInitFromDetail.
     */
    override fun handleMessage(msg: Message<VoiceOrderSocketDataData>) {
        val data = msg.t
        if (data != null) {
            for (listener in listeners) {
                listener.onReceiveOrderVoiceMsg(data.content, false)
            }
        }
    }

    interface OrderVoiceHandlerListener {
        fun onReceiveOrderVoiceMsg(data: VoiceOrderSocketDataDataContent,isInitFromDetail: Boolean)
    }

}
