/*
 * Wraps one shared Agora RtcEngine, held by the base class as mRtcEngine, behind a singleton for
 * voice rooms, voice calls and video calls. Each join method first calls reInitSDK with a Module,
 * then configures audio and video, and joins the channel last. The other methods act on whatever
 * engine that join left behind. Every engine call uses ?., so when mRtcEngine is null the call is
 * skipped silently.
 */
package cc.solririo.kymeditation.util

import android.content.Context
import android.view.SurfaceView
import android.view.View

import cc.solririo.kymeditation.enum_.Module

import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

object AgoraLiveManager: BaseLiveManager() {

    /**
     * A mutable global that starts empty; nothing in this object reads it.
     */
    var LOG_FILE_PATH = ""

    private fun joinChannel(agoraToken: String, channelName: String, optionalUid: Int,  optionalInfo: String = "") {
        // The SDK takes optionalInfo third and the uid last, which is the reverse of this
        // wrapper's parameter order.
        mRtcEngine?.joinChannel(agoraToken, channelName,optionalInfo,  optionalUid)
    }

    fun joinYYFRoom(context: Context, agoraToken: String, channelName: String, optionalUid: Int,publishLocalAudio:Boolean=false) {
        // The later calls configure whatever engine reInitSDK leaves in mRtcEngine, so reInitSDK
        // has to run first.
        reInitSDK(Module.YYF, context)
        mRtcEngine?.disableVideo()
        mRtcEngine?.enableAudio()//开启音频
        mRtcEngine?.setAudioProfile(
            4,
            3
        )
        mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(true)//默认音频路由到扬声器
        // Volume reports arrive every 2000 ms through onAudioVolumeIndication, with the local
        // voice-activity flag turned on.
        mRtcEngine?.enableAudioVolumeIndication(
            2000,
            3,
            true
        )
        mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        // Broadcaster is needed to send audio under the live-broadcasting profile; role() can
        // switch the role after joining.
        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        // Besides the default route set above, the speakerphone is forced on for the current
        // session.
        mRtcEngine?.setEnableSpeakerphone(true)
        // Calls the SDK directly with empty optional info, which is the same as the private
        // joinChannel with its default.
        mRtcEngine?.joinChannel(
            agoraToken,
            channelName,
            "",
            optionalUid
        )
    }

    /**
     * 聊愈 语音通话
     */
    fun joinLYVoiceCall(
        context: Context,
        agoraToken: String,
        channelName: String,
        optionalUid: Int,
        mutedMicrophone: Boolean,
        defaultToSpeaker: Boolean
    ) {
        reInitSDK(Module.LY, context)
        mRtcEngine?.disableVideo()
        mRtcEngine?.enableAudio()//开启音频
        mRtcEngine?.setAudioProfile(
            2,
            5
        )
        // Muting happens before the join, so the call can start with the microphone already
        // silenced.
        muteRecordingSignal(mutedMicrophone)
        mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker)
        mRtcEngine?.enableAudioVolumeIndication(
            2000,
            3,
            true
        )
        // The communication profile needs no client role, so unlike joinYYFRoom this method never
        // calls setClientRole.
        mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        joinChannel(agoraToken, channelName, optionalUid)
    }


    /**
     * 聊愈 视频通话 加入room
     */
    fun joinVideoCall(
        context: Context,
        agoraToken: String,
        channelName: String,
        optionalUid: Int,
        mutedMicrophone: Boolean,
        defaultToSpeaker: Boolean
    ) {
        reInitSDK(Module.LY, context)
        // Video calls set no audio profile, volume indication or channel profile here, so whatever
        // reInitSDK configures stays in effect.
        mRtcEngine?.enableVideo()
        mRtcEngine?.enableLocalVideo(mutedMicrophone)
        mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker)
        joinChannel(agoraToken, channelName, optionalUid)
    }

    fun setEnableSpeakerphone(enabled: Boolean) {
        mRtcEngine?.setEnableSpeakerphone(enabled)
    }

    fun leaveChannel() {
        mRtcEngine?.leaveChannel()
    }

    /**
     * Expects an SDK role constant such as Constants.CLIENT_ROLE_BROADCASTER, passed through
     * unchanged.
     */
    fun role(role: Int) {
        mRtcEngine?.setClientRole(role)
    }

    /**
     * 静音/非静音
     *
     * @param mute
     */
    fun muteAllRemoteAudioStreams(mute: Boolean) {
        mRtcEngine?.muteAllRemoteAudioStreams(mute)
    }

    /**
     * 播放音乐
     *
     * @param filePath 音乐文件路径
     * @param loopback  控制混音播放者身份.false:本地播放和远端播放.true:仅本地播放；
     * @param cycle 配置混音文件播放循环次数
     * @param startPos    指定开始播放的位置
     */
    fun startAudioMixing(
        filePath: String,
        loopback: Boolean = false,
        cycle: Int = -1,
        startPos: Int = 0
    ) {
        // With the default cycle of -1 the file loops until stopAudioMixing is called;
        // loopback=false means remote users hear it too.
        mRtcEngine?.startAudioMixing(filePath, loopback, cycle, startPos)
    }

    /**
     * 停止播放音乐
     *
     */
    fun stopAudioMixing() {
        mRtcEngine?.stopAudioMixing()
    }

    /**
     * 暂停播放音乐文件及混音
     */
    fun pauseAudioMixing() {
        mRtcEngine?.pauseAudioMixing()
    }

    /**
     * 恢复播放音乐
     *
     */
    fun resumeAudioMixing() {
        mRtcEngine?.resumeAudioMixing()
    }

    /**
     * 静音/非静音
     *
     * @param muteAllRemote 远端音频
     * @param muteLocal 本地录音
     */
    fun muteAllRemoteAudioStreamsAndLocalAudioStreams(muteAllRemote: Boolean, muteLocal: Boolean) {
        // Two independent switches, so remote audio can be silenced while the local microphone
        // stays on, or the other way round.
        muteAllRemoteAudioStreams(muteAllRemote)
        muteRecordingSignal(muteLocal)
    }

    /**
     * 切换摄像头
     */
    fun switchCamera() {
        mRtcEngine?.switchCamera()
    }


    /**
     *  本地视频渲染视图
     *
     * @param localFrame 本地视频渲染视图
     * @param renderMode 画面填充模式
     * @param uid 想要查看本地用户画面的用户 ID。该参数的 VideoCanvas 结构体中，只有本地视频才可以设置 uid 为 0。
     *                   默认 0 本地或远端用户
     */
    fun setupLocalVideo(
        localFrame: View,
        renderMode: Int = 2,
        uid: Int = 0
    ) {
        // The VideoCanvas binds the view to the engine; uid 0 stands for the local user here.
        mRtcEngine?.setupLocalVideo(VideoCanvas(localFrame, renderMode, uid))
    }


    /**
     *  远端视频渲染视图
     *
     * @param remoteFrame 远端视频渲染视图
     * @param renderMode 画面填充模式
     * @param uid 远端用户 ID
     */
    fun setupRemoteVideo(remoteFrame: View, renderMode: Int = 2, uid: Int) {
        // uid has no default and must match a remote user, for example one reported by
        // onUserJoined.
        mRtcEngine?.setupRemoteVideo(VideoCanvas(remoteFrame, renderMode, uid))
    }

    /**
     * 开启/关闭本地视频采集
     * @param enabled
     */
    fun enableLocalVideo(enabled: Boolean) {
        mRtcEngine?.enableLocalVideo(enabled)
    }
    /**
     * 创建 SurfaceView 对象,视频渲染视图
     */
    fun createRendererView(context: Context):SurfaceView{
        // A static SDK factory that does not use mRtcEngine, so it returns a view even before any
        // join.
        return RtcEngine.CreateRendererView(context)
    }

}
