package cc.solririo.kymeditation.control;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Listener for engine events. Events without their own method arrive through onExtraCallback as
 * one of the EVENT_TYPE codes plus that event's data.
 */
public interface RTCEventHandler {
    /**
     * {@link #onExtraCallback(int, Object...)}
     */
    int EVENT_TYPE_ON_USER_AUDIO_MUTED = 7;
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;
    int EVENT_TYPE_ON_AUDIO_QUALITY = 10;

    /**
     * data: int error, String description
     * <p>
     * <p>
     * {@link #onExtraCallback(int, Object...)}
     */
    int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 9;


    /**
     * app error
     * <p>
     * data: String message
     */
    int EVENT_TYPE_ON_APP_ERROR = 13;

    /**
     * audio route changed
     * <p>
     * data: int route
     */
    int EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED = 18;

    /**
     * data: int state, then int error code, passed on from onAudioMixingStateChanged.
     */
    int EVENT_TYPE_ON_MIXING_STATE_CHANGED = 19;

    /**
     * extra event callback remain be used also
     * <p>
     * data to be defined
     */
    void onExtraCallback(int type, Object... data);

    void onNetworkQuality(int user, int tx, int rx);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int tot);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int user, int elapsed);

    void onUserOffline(int user, int reason);
}
