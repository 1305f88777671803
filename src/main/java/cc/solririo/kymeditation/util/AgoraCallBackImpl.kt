/*
 * Gives every AgoraCallBack method an empty body, so a subclass overrides only the events it cares
 * about. Because the class is abstract, callers must subclass it, for example with an anonymous
 * object, even when they override nothing.
 */
package cc.solririo.kymeditation.util

import io.agora.rtc2.IRtcEngineEventHandler

abstract class AgoraCallBackImpl : AgoraCallBack {
    override fun onUserJoined(uid: Int, elapsed: Int) {}
    override fun onUserOffline(uid: Int, reason: Int) {}
    override fun onConnectionLost() {}
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    override fun onAudioVolumeIndication(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    ) {
    }

    override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {}
}
