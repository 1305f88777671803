/*
 * Gives empty default bodies for CallListener callbacks, so a subclass overrides only the call
 * events it cares about; none of these defaults does anything.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.message.im.enums.IMMsgType

abstract class CallListenerImpl :CallListener {

    /**
     * Description: 收到对方发出的语音或视频通话申请
     */
    override fun onCallApply(callState: IMMsgType?){}

    /**
     * Description: 针对语音或者视频通话，向对方发起申请
     */
    override fun onCallStart(callState: IMMsgType?){}

    override fun onCallClosed(callState: IMMsgType?){}
    override fun onCallReply(callState: IMMsgType?){}

    /**
     * Description: 未接通电话
     */
    override fun onCallNotConnect(callState: IMMsgType?){}
    /**
     * Receives time already formatted as text, not milliseconds.
     */
    override fun onOneSecondsInterval(formatTime: String){}

    /**
     * 当目标用户打开摄像头时回调
     * */
    override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {

    }

    /**
     * Empty by default, so network quality reports are ignored unless a subclass overrides this.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {

    }

    override fun onUserJoined(uid: Int,elapsed: Int) {}

}
