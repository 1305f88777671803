/*
 * Connects to the RTC control service and passes its binder's service on to the tea-party flow
 * handler once RTC reports it has initialised. After that, callers use the held service to join
 * and leave rooms, mute or unmute, and turn on the speakerphone. All delayed work goes through one
 * Handler, so clearing it stops both the polling and any pending mute change.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.Message
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageType
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.services.RtcControlService
import com.kotlin.net.LogUtils

class ChatServiceConnection : ServiceConnection {
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so
     * delayed tasks run on that thread.
     */
    val mHandler = Handler()
    var chatService:RtcControlService? = null
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Binders of any other type are ignored, which leaves chatService null and turns every
        // later call into a no-op.
        if (service != null && service is RtcControlService.RtcControlBinder) {
            chatService = service.service
            postToActivity()
        }
    }

    private fun postToActivity() {
        // Polls every 500 ms, with no limit, until RTC init succeeds. Only onServiceDisconnected
        // or stopservice cancels the polling.
        if (chatService?.isRtcInitSuccess == true) {
            //通知activity
            TeapartyFlowHandler.handleMessage(Message(MessageType.SERVICE_CONNECT, chatService))
        } else {
            mHandler.postDelayed({ postToActivity() }, 500)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        mHandler.removeCallbacksAndMessages(null)
    }

    fun joinRtcRoom(rtcToken: String, rtcRoomId: String, rtcUserId: Int,canFreeTalk: Boolean) {
        chatService?.rtcEngine?.setParameters("{\"che.audio.enable.ns\":true}")
        chatService?.rtcEngine?.joinRoom(rtcToken,rtcRoomId,rtcUserId,canFreeTalk)
    }

    fun leaveRtcRoom(){
        chatService?.rtcEngine?.leaveRoom()
    }

    //延迟执行
    fun freeTalk(freeTalk: Boolean = false){
        LogUtils.w("freeTalk: $freeTalk")
        mHandler.postDelayed({
            chatService?.rtcEngine?.muteLocalAudioStream(!freeTalk)
        }, 500)

    }

    fun openSpeakerPhone(){
        chatService?.rtcEngine?.setEnableSpeakerphone(true)
    }

    fun stopservice(){
        // Clears pending tasks before nulling the service, so no poll or delayed mute runs
        // afterwards.
        mHandler.removeCallbacksAndMessages(null)
        chatService?.stopSelfService()
        chatService = null
    }
}
