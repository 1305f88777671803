// Stand-in for RongCloud Call SDK (io.rong.calllib): keeps the one current call in memory and carries no audio. An outgoing call rings until it is hung up; incomingCall() is where a link to the project's stand-in server hands in a call from someone else.
package io.rong.calllib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.UUID;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static IRongReceivedCallListener receivedCallListener;
    private IRongCallListener callListener;

    private RongCallSession session;
    private boolean speakerphone;
    private boolean localAudio = true;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    /** A call from callerUserId: the app is asked to check permissions, then told of the call. */
    public static void incomingCall(String callerUserId, RongCallCommon.CallMediaType mediaType) {
        final RongCallSession s = new RongCallSession(UUID.randomUUID().toString(), callerUserId, callerUserId, mediaType);
        INSTANCE.session = s;
        MAIN.post(() -> {
            if (receivedCallListener != null) receivedCallListener.onCheckPermission(s);
        });
    }

    /** Told when the current call connects (accepted) and when it is hung up. */
    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    public void onPermissionGranted() {
        final RongCallSession s = session;
        if (s != null && s.startTime == 0) {
            MAIN.post(() -> {
                if (receivedCallListener != null) receivedCallListener.onReceivedCall(s);
            });
        }
    }

    public void onPermissionDenied() {
        session = null;
    }

    public boolean isVoIPEnabled(Context context) {
        return true;
    }

    public String startCall(Conversation.ConversationType type, String targetId, List<String> userIds,
                            List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        session = new RongCallSession(UUID.randomUUID().toString(), targetId, null, mediaType);
        return session.callId;
    }

    public RongCallSession getCallSession() {
        return session;
    }

    public void acceptCall(String callId) {
        if (session != null && session.startTime == 0) {
            session.startTime = System.currentTimeMillis();
            final RongCallSession s = session;
            MAIN.post(() -> {
                if (callListener != null) callListener.onCallConnected(s, null);
            });
        }
    }

    public void hangUpCall(String callId) {
        hangUpCall();
    }

    public void hangUpCall() {
        final RongCallSession s = session;
        session = null;
        if (s != null) {
            MAIN.post(() -> {
                if (callListener != null) callListener.onCallDisconnected(s, RongCallCommon.CallDisconnectedReason.HANGUP);
            });
        }
    }

    public void setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
    }

    public void setEnableLocalAudio(boolean enabled) {
        localAudio = enabled;
    }
}
