package com.velnomex.kyconsult.module.chat.helper

import com.message.im.enums.IMMsgType

/**
 * Voice or video call events, reported by IVoiceCallManager to every registered listener. The call
 * state may be left out, in which case it is null.
 */
interface CallListener {

    /**
     * Description: 收到对方发出的语音或视频通话申请
     */
    fun onCallApply(callState: IMMsgType? = null)

    /**
     * Description: 针对语音或者视频通话，向对方发起申请
     */
    fun onCallStart(callState: IMMsgType? = null)

    fun onCallClosed(callState: IMMsgType? = null)

    fun onCallReply(callState: IMMsgType? = null)

    /**
     * Description: 未接通电话
     */
    fun onCallNotConnect(callState: IMMsgType? = null)

    /**
     * 通话计时，每秒一次，formatTime 为格式化后的剩余时间
     */
    fun onOneSecondsInterval(formatTime: String)

    /**
     * 当目标用户打开摄像头时回调
     * */
    fun onUserEnableLocalVideo(uid: Int, enabled: Boolean)

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)

    fun onUserJoined(uid: Int, elapsed: Int)
}
