package cc.solririo.kymeditation.control;

/**
 * Room and audio-route operations on one RTC engine. getBackgroundMusicController exposes the
 * mixing controls of that same engine.
 */
public interface IControl {
    /**
     * 加入房间
     *
     * @param token
     * @param channelName
     * @param info
     * @param optionalUid
     * @param deviceInfo
     */
    void joinRoom(String token, String channelName, String info, int optionalUid, String deviceInfo);

    /**
     * 退出房间
     */
    void leaveRoom();

    /**
     * 禁音
     * @param mute
     */
    void muteLocalAudioStream(boolean mute);

    /**
     * 开关本地音频采集
     * @param enable
     */
    void enableLocalAudio(boolean enable);

    /***
     * get call back event
     * @return
     */
    IObtainCallBack getCallback();

    /**
     * 调整收音模式
     * @param enable
     */
    void setEnableSpeakerphone(boolean enable);

    /**
     * 判断是否为扬声器模式
     * @return
     */
    boolean isSpeakerphoneEnabled();

    void setDefaultAudioRoutetoSpeakerphone(boolean enable);

    IBackgroundMusicControl getBackgroundMusicController();

    /**
     * Passes a raw engine parameter string through unchanged and returns the engine's result code.
     */
    int setParameters(String options);
}
