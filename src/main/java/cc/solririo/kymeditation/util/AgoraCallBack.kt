/*
 * Declares the callbacks through which Agora RTC engine events reach app code. The speakers array
 * in the volume report may be null, and totalVolume comes with it.
 */
package cc.solririo.kymeditation.util

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * 声网反馈数据
 */
interface AgoraCallBack {
    fun onUserJoined(uid: Int, elapsed: Int)
    fun onUserOffline(uid: Int, reason: Int)
    fun onConnectionLost()
    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)
    fun onAudioVolumeIndication(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    )

    fun onUserEnableLocalVideo(uid: Int, enabled: Boolean)
}
