/*
 * Runs one call engine on its own looper thread, shared through a lazily created singleton. After
 * getInstance, start() must run run(): it creates the handler, builds the IControl for the engine
 * type, then reports to the init listener and loops. Join and leave calls from other threads are
 * packed into messages and replayed on this thread; the audio setters call the control directly on
 * the caller's thread. Until the control exists, each public call returns early or a default.
 */
package cc.solririo.kymeditation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cc.solririo.kymeditation.control.IControl;
import cc.solririo.kymeditation.control.IObtainCallBack;
import cc.solririo.kymeditation.control.agora.AgoraControl;

/**
 * engine thread, contains runnable handler which can invoke engine instance
 * methods
 */
public class EngineWorkThread extends Thread {
    /**
     * 加入房间参数： {
     * token：token
     * channelName：房间号
     * info：part of the UID. Ensure the uniqueness of userAccount
     * uid：用户id
     * setClientRole：是否以主播身份加入（YES/NO）
     * }
     */
    private static final int ACTION_WORKER_JOIN_CHANNEL = 0X2010;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = 0X2011;

    /**
     * Message codes read by WorkerThreadHandler; they must stay distinct.
     */
    private static final int ACTION_WORKER_THREAD_QUIT = 0X1010;

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built object;
     * exit() clears it.
     */
    private static volatile EngineWorkThread instance;

    private final Context mContext;

    private EngineType engineType;
    private String appId;
    private boolean mReady;

    private IControl control;
    private WorkerThreadHandler mWorkerHandler;
    private InitCallBackListener initCallBackListener;

    /**
     * Only the first call's context, engine type and appId are used; later calls get the same
     * instance and their arguments are ignored until exit() resets it.
     */
    public static EngineWorkThread getInstance(Context context, EngineType engineType, String appId) {
        if (instance == null) {
            synchronized (EngineWorkThread.class) {
                if (instance == null) {
                    instance = new EngineWorkThread(context, engineType, appId);
                }
            }
        }
        return instance;
    }

    private EngineWorkThread(Context context, EngineType engineType, String appId) {
        // The application context keeps the long-lived singleton from holding an Activity.
        this.mContext = context.getApplicationContext();
        this.engineType = engineType;
        this.appId = appId;
    }

    @Override
    public void run() {
        // The looper must exist before the handler is made, since a Handler binds to the current
        // thread's looper.
        Looper.prepare();

        mWorkerHandler = new WorkerThreadHandler(this);

        // The handler is assigned before the control, so whenever control is non-null,
        // mWorkerHandler is too.
        ensureRtcEngineReadyLock();

        mReady = true;

        // Called on the worker thread, so the listener must be set before start() and must not
        // touch UI directly.
        if (initCallBackListener != null)
            initCallBackListener.initCallBackSuccess();

        // Blocks here until exit() quits the looper, which ends the thread.
        Looper.loop();
    }

    public void setInitCallBackListener(InitCallBackListener initCallBackListener) {
        this.initCallBackListener = initCallBackListener;
    }

    private void joinRoom(final String token, final String channelName, final String info, final int uid, final String setClientRole) {
        if (control == null) {
            return;
        }
        // From another thread the arguments are posted: strings in obj as token, channelName,
        // info, role, uid in arg1; the handler unpacks that order and calls back here on this
        // thread.
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_JOIN_CHANNEL;
            envelop.obj = new String[]{token, channelName, info, setClientRole};
            envelop.arg1 = uid;

            mWorkerHandler.sendMessage(envelop);
            return;
        }
        control.joinRoom(token, channelName, info, uid, setClientRole);
    }

    //加入房间，设定为主播
    public static final String canTalkStr = "YES";

    /**
     * Always joins as broadcaster, with "YES" and no info.
     */
    public void joinRoom(String token, String channelName, int uid) {
        //这里需要的是，在此方法中都是以主播的身份进入房间
        joinRoom(token, channelName, null, uid, canTalkStr);
    }

    //可以设定自己的角色
    public static final String noTalkStr = "NO";

    /**
     * canTalk false passes "NO", joining without the broadcaster role.
     */
    public void joinRoom(String token, String channelName, int uid, boolean canTalk) {
        joinRoom(token, channelName, null, uid, canTalk ? canTalkStr : noTalkStr);
    }

    //是否开启扬声器播放
    public void setEnableSpeakerphone(boolean enable) {
        if (control == null) {
            return;
        }
        control.setEnableSpeakerphone(enable);
    }

    //静音本地音频流
    public void muteLocalAudioStream(boolean mute) {
        if (control == null) {
            return;
        }
        control.muteLocalAudioStream(mute);
    }

    //开启或关闭本地音频
    public void enableLocalAudio(boolean enabled) {
        if (control == null) {
            return;
        }
        control.enableLocalAudio(enabled);
    }

    //离开房间
    public void leaveRoom() {
        if (control == null) {
            return;
        }

        // Leaving is posted like joining, so it runs after any join already queued.
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_LEAVE_CHANNEL;
            mWorkerHandler.sendMessage(envelop);

            return;
        }

        //离开对应的房间
        control.leaveRoom();
    }

    //是否开启扬声器播放
    public boolean isSpeakerphoneEnabled() {
        if (control == null) {
            return false;
        }
        return control.isSpeakerphoneEnabled();
    }

    //设置参数
    public int setParameters(String optString) {
        if (control == null) {
            // -1 signals that no control exists yet.
            return -1;
        }
        return control.setParameters(optString);
    }

    //默认是否开启扬声器
    public void setDefaultAudioRoutetoSpeakerphone(boolean enabled) {
        if (control == null) {
            return;
        }
        control.setDefaultAudioRoutetoSpeakerphone(enabled);
    }

    private void ensureRtcEngineReadyLock() {
        if (control == null) {
            // KY and other types leave control null, so every call stays a no-op.
            switch (engineType) {
                case AGORA:
                    control = new AgoraControl(mContext, appId);
                    break;
                default:
                    break;
            }
        }
    }

    public IControl getControl() {
        return control;
    }

    public final void exit() {
        // From another thread only the quit message is posted; if run() never created the handler,
        // nothing happens.
        if (Thread.currentThread() != this) {
            if (mWorkerHandler != null) {
                mWorkerHandler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
            }
            return;
        }

        leaveRoom();
        //设定EngineWorkThread不可再用
        mReady = false;
        // quit() lets this message finish, then loop() returns and run() ends.
        Looper.myLooper().quit();
        if (mWorkerHandler != null) {
            // Dropping queued messages and nulling the handler's back reference stops any pending
            // join or leave from running after shutdown.
            mWorkerHandler.removeCallbacksAndMessages(null);
            mWorkerHandler.release();
        }

        // A finished Thread cannot start again, so clearing instance lets getInstance build a new
        // one.
        instance = null;
    }

    public final IObtainCallBack getCallback() {
        if (control == null) {
            return null;
        }
        return control.getCallback();
    }

    private static final class WorkerThreadHandler extends Handler {
        private EngineWorkThread mWorkerThread;

        WorkerThreadHandler(EngineWorkThread engineWorkThread) {
            this.mWorkerThread = engineWorkThread;
        }

        public void release() {
            mWorkerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWorkerThread == null) {
                return;
            }
            switch (msg.what) {
                case ACTION_WORKER_JOIN_CHANNEL: {
                    String[] config = (String[]) msg.obj;
                    // Indices match the array order built in joinRoom.
                    mWorkerThread.joinRoom(config[0], config[1], config[2], msg.arg1, config[3]);
                    break;
                }

                case ACTION_WORKER_LEAVE_CHANNEL: {
                    mWorkerThread.leaveRoom();
                    break;
                }

                case ACTION_WORKER_THREAD_QUIT: {
                    mWorkerThread.exit();
                    break;
                }
            }
        }
    }

    /**
     * Notified once, from run() on the worker thread, after the control is built.
     */
    public interface InitCallBackListener {
        void initCallBackSuccess();
    }

}
