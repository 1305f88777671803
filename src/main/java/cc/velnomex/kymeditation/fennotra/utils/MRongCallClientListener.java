/*
 * Builds a Rong call-library listener that logs every call event and passes three of them on to a
 * caller-supplied CallBack. The outgoing-call, remote-user-joined and call-disconnected events
 * reach the CallBack. All other events, such as network loss, audio levels, stream publishing,
 * camera or microphone changes and errors, only produce log output. The listener keeps no state of
 * its own beyond the CallBack it captures.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.view.SurfaceView;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;
import com.dalnotra.kotlin.utils.JLog;

public class MRongCallClientListener {

    /**
     * Hooks with empty default bodies, so a subclass overrides only the events it needs. None of
     * them receives the session, the user id or the disconnect reason, only the fact that the
     * event happened.
     */
    public static abstract class CallBack {
        public void onCallDisconnected() {

        }

        public void userJoined() {

        }

        public void onCallOutgoing() {

        }
    }

    /**
     * Returns a new listener on each call. The anonymous class captures the CallBack, so that one
     * instance receives events for the listener's whole life. A null CallBack is allowed and
     * reduces the listener to logging only.
     */
    public static IRongCallListener rongCallListener(CallBack back) {

        IRongCallListener listener = new IRongCallListener() {
            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
                JLog.e("onRemoteMicrophoneDisabled>>>" + disabled);
            }

            @Override
            public void onNetworkReceiveLost(String userId, int lossRate) {
                JLog.e("onNetworkReceiveLost");
            }

            @Override
            public void onNetworkSendLost(int lossRate, int delay) {
                JLog.e("onNetworkSendLost");
            }

            @Override
            public void onFirstRemoteVideoFrame(String userId, int height, int width) {
                JLog.e("onFirstRemoteVideoFrame");
            }

            @Override
            public void onAudioLevelSend(String audioLevel) {
                JLog.e("onAudioLevelSend");
            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> hashMap) {
                JLog.e("onAudioLevelReceive");
            }

            @Override
            public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
                JLog.e("onRemoteUserPublishVideoStream");
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
                JLog.e("onRemoteUserUnpublishVideoStream");
            }

            @Override
            public void onCallOutgoing(RongCallSession rongCallSession, SurfaceView surfaceView) {
                // Logging happens before forwarding, so the target id is recorded even when no
                // CallBack was supplied.
                JLog.e("onCallOutgoing >> targetId " + rongCallSession.getTargetId());
                // Each forwarding site checks for null because rongCallListener accepts a null
                // CallBack.
                if (back != null) {
                    back.onCallOutgoing();
                }
            }

            @Override
            public void onCallConnected(RongCallSession rongCallSession, SurfaceView surfaceView) {
                JLog.e("onCallConnected  >> targetId" + rongCallSession.getTargetId());
            }

            @Override
            public void onCallDisconnected(RongCallSession rongCallSession, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
                JLog.e("onCallDisconnected >> 电话挂断" + "  >> targetId" + rongCallSession.getTargetId());
                // The disconnect reason is only logged. CallBack.onCallDisconnected gets no
                // reason, so a subclass cannot tell one kind of disconnect from another.
                JLog.d("callDisconnectedReason>>>" + callDisconnectedReason.toString());
                if (back != null) {
                    back.onCallDisconnected();
                }
            }

            @Override
            public void onRemoteUserRinging(String userId) {
                JLog.e("onRemoteUserRinging" + "  >> 对方响铃 " + userId);
            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType callMediaType, int userType, SurfaceView surfaceView) {
                // This is the only place userJoined is called. The joining user's id and media
                // type are not passed on.
                JLog.e("onRemoteUserJoined" + "  >> 对方接听" + userId);
                if (back != null) {
                    back.userJoined();
                }
            }

            @Override
            public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType callMediaType) {
                JLog.e("onRemoteUserInvited  >>  " + userId);
            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
                // A single remote user leaving is only logged. The CallBack learns that a call
                // ended only through onCallDisconnected.
                JLog.e("onRemoteUserLeft" + "  >>  " + userId);

            }

            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {
                JLog.e("onMediaTypeChanged" + "  >> " + userId);

            }

            @Override
            public void onError(RongCallCommon.CallErrorCode callErrorCode) {
                // Errors are logged by their numeric code value and are not forwarded to the
                // CallBack.
                JLog.e("onError" + "  >> " + callErrorCode.getValue());
            }

            @Override
            public void onRemoteCameraDisabled(String userId, boolean disabled) {
                JLog.e("onRemoteCameraDisabled" + "  >> " + disabled);
            }
        };
        return listener;
    }
}
