/*
 * Wraps one Agora RtcEngine for voice rooms and background music mixing. The engine is created
 * lazily in ensureRtcEngineReadyLock, which the constructor and joinRoom both call, and its
 * channel, video, volume-indication, audio-profile and log settings are re-applied on every call.
 * Room, speaker and mixing methods forward to the engine and return its result codes. Engine
 * events go to the AgoraEngineEventHandler whose inner handler is passed at creation, and
 * getCallback exposes that handler so listeners can register. getBackgroundMusicController returns
 * this same object, so music control shares the engine.
 */
package cc.solririo.kymeditation.control.agora;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import cc.solririo.kymeditation.control.IBackgroundMusicControl;
import cc.solririo.kymeditation.control.IControl;
import cc.solririo.kymeditation.control.IObtainCallBack;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

import java.io.File;

/**
 *用来管理一些对于声网sdk的操作
 */
public class AgoraControl implements IControl, IBackgroundMusicControl {

    /**
     * Set only by ensureRtcEngineReadyLock. The other methods use it without a null check, so they
     * rely on the constructor having completed.
     */
    private RtcEngine mRtcEngine;
    /**
     * Its mRtcEventHandler is given to RtcEngine.create, so listeners added through getCallback
     * receive this engine's events.
     */
    private final AgoraEngineEventHandler mEngineEventHandler;
    private String appId;
    private Context mContext;

    //初始化对象,并初始化sdk
    public AgoraControl(Context context, String appId) {
        // appId and mContext must be set before ensureRtcEngineReadyLock runs, because it reads
        // both.
        this.appId = appId;
        mContext = context;
        // Built before the engine because its inner handler is a creation argument.
        mEngineEventHandler = new AgoraEngineEventHandler(context);
        ensureRtcEngineReadyLock();
    }

    /**
     * 通过回调接口保证对声网控制的初始化
     */
    private void ensureRtcEngineReadyLock() {
        // The engine is created only once, but the settings after this block run on every call,
        // for example again on each joinRoom.
        if (mRtcEngine == null) {
            // A null or empty appId fails here, before any engine is created.
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }

            try {
                // Any exception from create is rethrown with its stack trace as text, so
                // construction fails instead of leaving the engine null.
                mRtcEngine = RtcEngine.create(mContext, appId, mEngineEventHandler.mRtcEventHandler);
            } catch (Exception e) {
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }

        }
        // The live broadcasting profile is what makes the broadcaster and audience roles set in
        // joinRoom and muteLocalAudioStream meaningful.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // setup local video
        mRtcEngine.enableLocalVideo(false);
        // setup audio volume callback
        mRtcEngine.enableAudioVolumeIndication(1500, 3, true);

        //set high quality audio param
        mRtcEngine.setAudioProfile(4, 3);

        //RTC log file
        String logPath = mContext.getFilesDir().getPath() + File.separator + "agorasdk.log";
        // The log goes to the app's private files directory under the same name on every call.
        mRtcEngine.setLogFile(logPath);
        //RTC logSize 8M
        mRtcEngine.setLogFileSize(8 * 1024L);
    }

    // 加入房间 退出房间 禁音等操作
    @Override
    public void joinRoom(String token, String channelName, String info, int optionalUid, String deviceInfo) {
        // Re-applies engine settings, then leaves any current channel before joining, so repeated
        // joins do not overlap.
        ensureRtcEngineReadyLock();
        leaveRoom();
        ChannelMediaOptions channelMediaOptions = new ChannelMediaOptions();
        // Only the exact string "YES" gives the broadcaster role. Any other value, including null
        // ("YES".equals(null) is false), gives audience.
        mRtcEngine.setClientRole("YES".equals(deviceInfo) ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        // The outcome arrives asynchronously through onJoinChannelSuccess on the registered
        // listeners.
        mRtcEngine.joinChannel(token, channelName, info, optionalUid);
    }

    @Override
    public void leaveRoom() {
        // Also called by joinRoom before every join.
        mRtcEngine.leaveChannel();
    }

    @Override
    public void setEnableSpeakerphone(boolean enable) {
        mRtcEngine.setEnableSpeakerphone(enable);
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        // Muting also drops to audience so nothing is published, and unmuting always makes the
        // user a broadcaster. For example, joining with deviceInfo "NO" and then calling
        // muteLocalAudioStream(false) ends with the broadcaster role.
        if (mute) {
            mRtcEngine.enableLocalAudio(false);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        } else {
            mRtcEngine.enableLocalAudio(true);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    @Override
    public void enableLocalAudio(boolean enable) {
        // Unlike muteLocalAudioStream, this leaves the client role unchanged.
        mRtcEngine.enableLocalAudio(enable);
    }

    @Override
    public IObtainCallBack getCallback() {
        // This is the same handler instance the engine reports to.
        return mEngineEventHandler;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return mRtcEngine.isSpeakerphoneEnabled();
    }

    @Override
    public void setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
    }

    @Override
    public int setParameters(String options) {
        return mRtcEngine.setParameters(options);
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        // The mixing calls below return the engine's result code unchanged.
        return mRtcEngine.stopAudioMixing();

    }

    @Override
    public int pauseAudioMixing() {
        return mRtcEngine.pauseAudioMixing();
    }

    @Override
    public int resumeAudioMixing() {
        return mRtcEngine.resumeAudioMixing();
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        return mRtcEngine.adjustAudioMixingVolume(volume);
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return mRtcEngine.getAudioMixingPlayoutVolume();
    }

    @Override
    public int getAudioMixingPublishVolume() {
        return mRtcEngine.getAudioMixingPublishVolume();
    }

    @Override
    public int getAudioMixingDuration(String filePath) {
        // With a null or empty path, the engine reports the duration of the file it is currently
        // mixing.
        if (TextUtils.isEmpty(filePath)) {
            return mRtcEngine.getAudioMixingDuration();
        }
        // Otherwise the duration is read from the file's own metadata, without the engine.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata gives milliseconds as text, so "183000" returns 183000. Missing metadata
            // returns -1, and non-numeric text throws and is caught below.
            return duration == null ? -1 : Integer.parseInt(duration);
        } catch (Exception e) {
            // A bad path, an unreadable file or a parse failure all return -1.
            return -1;
        } finally {
            try {
                // Released in finally on both paths. Errors from release are swallowed so they
                // cannot replace the return value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return mRtcEngine.getAudioMixingCurrentPosition();
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        return mRtcEngine.setAudioMixingPosition(pos);
    }

    @Override
    public IBackgroundMusicControl getBackgroundMusicController() {
        // The same object implements both interfaces, so music calls use the same mRtcEngine.
        return this;
    }
}
