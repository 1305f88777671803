// Stand-in for Agora RTC SDK 4.x (io.agora.rtc2): its engine is native code, so this one keeps the channel and mic state in memory, plays no audio and reports joins, leaves, routes, volumes and mixing through the handlers.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc2.video.VideoCanvas;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_LEAVE_CHANNEL_REJECTED = -18;
    private static final int AUDIO_ROUTE_EARPIECE = 1;
    private static final int AUDIO_ROUTE_SPEAKERPHONE = 3;
    private static final int MIXING_PLAYING = 710;
    private static final int MIXING_PAUSED = 711;
    private static final int MIXING_STOPPED = 713;
    private static final int MIXING_FAILED = 714;
    private static final int MIXING_REASON_CAN_NOT_OPEN = 701;
    private static final int MIXING_REASON_STARTED_BY_USER = 720;
    private static final int MIXING_REASON_STOPPED_BY_USER = 724;
    private static final int MIXING_REASON_PAUSED_BY_USER = 725;
    private static final int MIXING_REASON_RESUMED_BY_USER = 726;

    private static RtcEngine sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();

    private String channel;
    private int localUid;
    private long joinedAt;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioEnabled = true;
    private boolean recordingMuted;
    private boolean localStreamMuted;
    private boolean speakerphone;
    private boolean defaultToSpeaker;
    private int volumeInterval;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (channel == null || volumeInterval <= 0) {
                return;
            }
            IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
            local.uid = 0;
            // No audio is captured, so the local speaker is always silent, muted or not.
            local.volume = 0;
            local.vad = 0;
            // Only the local entry is ever sent; with no remote users here, the SDK's separate
            // report on remote speakers never comes.
            IRtcEngineEventHandler.AudioVolumeInfo[] speakers = {local};
            for (IRtcEngineEventHandler h : handlers) {
                h.onAudioVolumeIndication(speakers, 0);
            }
            mainHandler.postDelayed(this, volumeInterval);
        }
    };

    private String mixingPath;
    private int mixingState = MIXING_STOPPED;
    private int mixingPosition;
    private long mixingStartedAt;
    private int mixingVolume = 100;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine needs a context and an app id");
        }
        if (sInstance == null) {
            sInstance = new RtcEngine();
        }
        if (handler != null && !sInstance.handlers.contains(handler)) {
            sInstance.handlers.add(handler);
        }
        return sInstance;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        return create(config.mContext, config.mAppId, config.mEventHandler);
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mainHandler.removeCallbacksAndMessages(null);
            sInstance = null;
        }
    }

    /**
     * Only the code is given back as text here, while the SDK returns a description of the error.
     */
    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Handlers are called on the main thread here, while the SDK calls them on a thread of its
     * own.
     */
    private void post(Runnable r) {
        mainHandler.post(r);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        localUid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final String joined = channel;
        final int uid = localUid;
        post(() -> {
            for (IRtcEngineEventHandler h : handlers) {
                // elapsed is always 0 here, while the SDK gives the time in ms since joinChannel
                // was called.
                h.onJoinChannelSuccess(joined, uid, 0);
            }
            int route = speakerphone || defaultToSpeaker ? AUDIO_ROUTE_SPEAKERPHONE : AUDIO_ROUTE_EARPIECE;
            for (IRtcEngineEventHandler h : handlers) {
                h.onAudioRouteChanged(route);
            }
        });
        restartVolumeReports();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        // users is always 1 here, as no remote user ever joins.
        stats.users = 1;
        channel = null;
        mainHandler.removeCallbacks(volumeReport);
        stopAudioMixing();
        post(() -> {
            for (IRtcEngineEventHandler h : handlers) {
                h.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    private void restartVolumeReports() {
        mainHandler.removeCallbacks(volumeReport);
        if (channel != null && volumeInterval > 0) {
            mainHandler.postDelayed(volumeReport, volumeInterval);
        }
    }

    /**
     * smooth and reportVad are ignored here.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        restartVolumeReports();
        return 0;
    }

    public int setChannelProfile(int profile) {
        return channel == null ? 0 : ERR_LEAVE_CHANNEL_REJECTED;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudio() {
        localAudioEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteRecordingSignal(boolean muted) {
        recordingMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localStreamMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (speakerphone == enabled) {
            return 0;
        }
        speakerphone = enabled;
        if (channel != null) {
            final int route = enabled ? AUDIO_ROUTE_SPEAKERPHONE : AUDIO_ROUTE_EARPIECE;
            post(() -> {
                for (IRtcEngineEventHandler h : handlers) {
                    h.onAudioRouteChanged(route);
                }
            });
        }
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        this.defaultToSpeaker = defaultToSpeaker;
        if (channel == null) {
            speakerphone = defaultToSpeaker;
        }
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFileSize(long fileSizeInKBytes) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    private void reportMixing(final int state, final int reason) {
        mixingState = state;
        post(() -> {
            for (IRtcEngineEventHandler h : handlers) {
                h.onAudioMixingStateChanged(state, reason);
            }
        });
    }

    /**
     * loopback and cycle are ignored here, and playing never ends on its own, so the completion
     * state the SDK reports after the last cycle never comes.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        mixingPath = filePath;
        mixingPosition = Math.max(startPos, 0);
        boolean remote = filePath != null && filePath.contains("://");
        if (filePath == null || (!remote && !new java.io.File(filePath).exists())) {
            reportMixing(MIXING_FAILED, MIXING_REASON_CAN_NOT_OPEN);
            return 0;
        }
        mixingStartedAt = SystemClock.elapsedRealtime();
        reportMixing(MIXING_PLAYING, MIXING_REASON_STARTED_BY_USER);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingState == MIXING_PLAYING || mixingState == MIXING_PAUSED) {
            mixingPosition = 0;
            reportMixing(MIXING_STOPPED, MIXING_REASON_STOPPED_BY_USER);
        }
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingState == MIXING_PLAYING) {
            mixingPosition = getAudioMixingCurrentPosition();
            reportMixing(MIXING_PAUSED, MIXING_REASON_PAUSED_BY_USER);
        }
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState == MIXING_PAUSED) {
            mixingStartedAt = SystemClock.elapsedRealtime();
            reportMixing(MIXING_PLAYING, MIXING_REASON_RESUMED_BY_USER);
        }
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int getAudioMixingPlayoutVolume() {
        return mixingVolume;
    }

    public int getAudioMixingPublishVolume() {
        return mixingVolume;
    }

    /** The length is unknown without a decoder, so it reads as 0 ms. */
    public int getAudioMixingDuration() {
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        if (mixingState == MIXING_PLAYING) {
            return mixingPosition + (int) (SystemClock.elapsedRealtime() - mixingStartedAt);
        }
        return mixingState == MIXING_PAUSED ? mixingPosition : 0;
    }

    public int setAudioMixingPosition(int pos) {
        mixingPosition = Math.max(pos, 0);
        mixingStartedAt = SystemClock.elapsedRealtime();
        return 0;
    }
}
