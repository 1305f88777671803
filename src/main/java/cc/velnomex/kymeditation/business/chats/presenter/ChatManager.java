/*
 * Keeps process-wide chat call state: it reports a finished call's length along with the match
 * data to the server, holds one call, message and server listener each, and passes call client
 * events to the call listener. The expected order is onCallBegin, which marks the user as calling
 * and stores the start time in the caches, then onReportCallEnd, which clears the flag, computes
 * the length and posts it through onMatchSuccess. initOnCallListener registers the call client
 * callback. That callback reads mCallListener when each event arrives, so screens can swap
 * listeners at any time.
 */
package cc.velnomex.kymeditation.business.chats.presenter;

import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.business.chats.listener.OnCallListener;
import cc.velnomex.kymeditation.business.chats.listener.OnChatMsgListener;
import cc.velnomex.kymeditation.business.chats.listener.OnChatServerListener;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxScheduledHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

public class ChatManager {
    private final RxScheduledHelper rxScheduledHelper;
    /**
     * Final and set to 0, so getActiveTime always returns 0.
     */
    private final long activeTime = 0;
    private static ChatManager mInstance;

    private ChatManager() {
        rxScheduledHelper = RxScheduledHelper.getInstance();
    }

    /**
     * Creates the single instance on first use; the second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static ChatManager getInstance() {
        if (mInstance == null) {
            synchronized (ChatManager.class) {
                if (mInstance == null) {
                    mInstance = new ChatManager();
                }
            }
        }

        return mInstance;
    }

    public void onReportCallEnd() {
        if (rxScheduledHelper != null) {
            // Disposes the shared scheduled helper on every call end, before the calling check, so
            // this runs even when no call was marked.
            rxScheduledHelper.dispose();
        }
        // Reports only a call started with onCallBegin. The flag is cleared first, so a second end
        // notice for the same call reports nothing.
        if (UserCache.getInstance().isCalling()) {
            UserCache.getInstance().setCalling(false);
            long startTime = KYCache.getInstance().getStartTime();
            long currTime = System.currentTimeMillis();
            // Call length in milliseconds since the start time stored by onCallBegin; a call that
            // ran 90 seconds gives 90000.
            long time = currTime - startTime;
            Map<String, Object> matchMap = KYCache.getInstance().getMatchMap();
            // The limit is 5 × 60 × 60 × 1000 = 18,000,000 ms, which fits in int arithmetic. A
            // length strictly between 0 and 18,000,000 is added as chat_time, but only when the
            // cached match map has entries; an empty map sends nothing.
            if (time > 0 && time < 5 * 60 * 60 * 1000) {//5小时以内上报
                LogUtils.e("聊天时长上报");
                if (!CollectionUtil.isEmpty(matchMap)) {
                    matchMap.put("chat_time", time);
                    onMatchSuccess(matchMap);
                }
            } else {
                // A length of zero or less, or of 5 hours or more, sends the cached match map
                // without chat_time; onMatchSuccess drops a null map.
                onMatchSuccess(matchMap);
            }
        }
    }

    /**
     * Posts the match map to the server through ApiTransformer; a null map sends nothing. A
     * success is only logged. A failure shows its message as a toast only when the observer passes
     * showToast as true.
     */
    public void onMatchSuccess(Map<String, Object> matchMap) {
        if (matchMap == null) {
            return;
        }
        //通知后台匹配成功
        ApiTransformer.notifyMatchSuccess(matchMap, Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onNext(BaseEntity<Result> result) {
                if (result != null) {
                    LogUtils.e("通知匹配成功");
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean showToast) {
                if (showToast) {
                    ToastUtils.showShort("" + e.getMessage());
                }
            }
        });
    }

    public long getActiveTime() {
        return activeTime;
    }

    /**
     * One listener of each kind, the screen shown last; remove clears it only when it is the one
     * set.
     */
    private OnCallListener mCallListener;
    private OnChatMsgListener mChatMsgListener;
    private OnChatServerListener mChatServerListener;

    public void setOnCallListener(OnCallListener listener) {
        mCallListener = listener;
    }

    public void removeCallListener(OnCallListener listener) {
        if (mCallListener == listener) {
            mCallListener = null;
        }
    }

    public void setOnChatMsgListener(OnChatMsgListener listener) {
        mChatMsgListener = listener;
    }

    public void removeChatMsgListener(OnChatMsgListener listener) {
        if (mChatMsgListener == listener) {
            mChatMsgListener = null;
        }
    }

    public void setOnChatServerListener(OnChatServerListener listener) {
        mChatServerListener = listener;
    }

    public void removeChatServerListener(OnChatServerListener listener) {
        if (mChatServerListener == listener) {
            mChatServerListener = null;
        }
    }

    /**
     * Listens to the call client: a connected call, a hang-up and the other side leaving go to the
     * call listener set at that moment.
     */
    public void initOnCallListener() {
        // Of the call client's callbacks, only a connected call, a disconnect and a remote user
        // leaving are forwarded; every other override has an empty body.
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
            }

            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
                if (mCallListener != null) {
                    mCallListener.onCallConnected(callSession);
                }
            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                if (mCallListener != null) {
                    mCallListener.onCallDisconnected(callSession);
                }
            }

            @Override
            public void onRemoteUserRinging(String userId) {
            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
            }

            @Override
            public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
                if (mCallListener != null) {
                    // Passes the session the call client holds at this moment, because this
                    // callback receives only the leaving user's id and the reason.
                    mCallListener.onCallEnd(RongCallClient.getInstance().getCallSession());
                }
            }

            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
            }

            @Override
            public void onError(RongCallCommon.CallErrorCode errorCode) {
            }

            @Override
            public void onRemoteCameraDisabled(String userId, boolean disabled) {
            }

            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
            }

            @Override
            public void onNetworkReceiveLost(String userId, int lossRate) {
            }

            @Override
            public void onNetworkSendLost(int lossRate, int delay) {
            }

            @Override
            public void onFirstRemoteVideoFrame(String userId, int height, int width) {
            }

            @Override
            public void onAudioLevelSend(String audioLevel) {
            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> audioLevel) {
            }

            @Override
            public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
            }
        });
    }

    /**
     * Hands an incoming call to the call listener, if one is set.
     */
    public void notifyCallComing(RongCallSession session) {
        // A null session is dropped here, so the listener never receives one.
        if (mCallListener != null && session != null) {
            mCallListener.onCallIn(session);
        }
    }

    /**
     * Marks a call as running from now, so that onReportCallEnd reports its length.
     */
    public void onCallBegin(AppCompatActivity activity, String targetId) {
        UserCache.getInstance().setCalling(true);
        // The calling flag is set before the start time; onReportCallEnd reads both back later.
        KYCache.getInstance().setStartTime(System.currentTimeMillis());
    }

    /**
     * Leaves the chat room with the given target id through the IM client; the result arrives on
     * the callback.
     */
    public void quitChatRoom(String targetId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(targetId, callback);
    }
}
