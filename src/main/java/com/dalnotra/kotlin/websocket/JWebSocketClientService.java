/*
 * Keeps one websocket open for a logged-in user and passes each incoming text message to a
 * WebSEvent handler. A start command closes any current client, builds a new one whose URI carries
 * the current token, and starts a 5-second Handler check that rebuilds the client whenever it is
 * null or closed. The service then runs in the foreground and takes a partial wake lock. Once a
 * client opens, it posts its status on EventBus, sends an init message and runs a 3-second Rx
 * interval that sends heartbeats through sendMsg. Bound callers reach the service through the
 * binder. Destroying the service stops the check, closes the client, disposes the interval and
 * releases the lock.
 */
package com.dalnotra.kotlin.websocket;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClientService extends Service {
    /**
     * Notification id shared by this service's startForeground call and GrayInnerService's.
     */
    private static final int GRAY_SERVICE_ID = 1001;
    public JWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    /**
     * Milliseconds between connection checks, and also the delay before the first check after a
     * start command.
     */
    private final static long HEART_BEAT_RATE = 5 * 1000;
    /**
     * Token put into the current client's URI. The check compares it with UserUtils' stored token
     * to tell whether the user changed.
     */
    private String token = "";

    private WebSEvent webSEvent = new WebSEvent();
    /**
     * Handle to the 3-second heartbeat sender. Each open replaces it, and onDestroy cancels it.
     */
    private Disposable disInterval;

    @Override
    public IBinder onBind(Intent intent) {

        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Closing first means a repeated start command drops the previous client. closeConnect
        // also sets client to null before a new one is built.
        closeConnect();
        initSocketClient();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        // Below API 18 the first branch runs, and from API 19 through 24 the second runs. API 18
        // itself and API 25 and above take the last branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // GrayInnerService posts a notification under the same id, removes it and stops
            // itself.
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            startForeground(GRAY_SERVICE_ID, new Notification());
        }

        acquireWakeLock();
        // START_STICKY asks the system to recreate the service after it is killed, so
        // onStartCommand runs again and reconnects.
        return START_STICKY;
    }

    PowerManager.WakeLock wakeLock;

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The lock is created and acquired only once. Later start commands reuse it, and it is
        // held with no timeout until onDestroy.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }


    @Override
    public void onDestroy() {
        // The check is removed before closing, so it cannot build a new client after closeConnect.
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        if (disInterval != null && !disInterval.isDisposed()) {
            disInterval.dispose();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    private Handler mHandler = new Handler();

    /**
     * Runs on the Handler created with the service and posts itself again on every pass, whatever
     * it found.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            if (client != null) {
                if (client.isClosed()) {
                    // Both branches rebuild the client. The changed-token branch clears the old
                    // reference first, and either way the new client reads the current token.
                    if (!TextUtils.equals(token, UserUtils.INSTANCE.getOldToken())) {
                        client = null;
                        initSocketClient();
                    } else {
                        initSocketClient();
                    }
                    // Reports the disconnect after a new connection has already been started.
                    EventBus.getDefault().post(new Event.SocketConnectStatus(false));
                } else {
                    Log.e("JWebSocketClientService", "已连接");
                }
            } else {
                //如果client已为空，重新初始化连接
                Log.e("JWebSocketClientService", "断开连接，进行重连");
                // A null client is also what initSocketClient leaves when nobody is logged in, so
                // this branch retries every 5 seconds until login.
                client = null;
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * 初始化websocket连接
     */
    private void initSocketClient() {
        // With no login nothing connects, and the 5-second check keeps retrying.
        if (!UserUtils.INSTANCE.isLogin()) {
            client = null;
        } else {
            token = UserUtils.INSTANCE.getOldToken();
            // The token goes into the query string exactly as stored. URI.create throws
            // IllegalArgumentException if the resulting string is not a valid URI.
            URI uri = URI.create(AppConfig.INSTANCE.getWs() + "?token=" + token);
            Map<String, String> headers = new HashMap<>();
            client = new JWebSocketClient(uri, headers) {
                @Override
                public void onMessage(String message) {
                    // Heartbeat traffic is left out of the log but is still passed to the handler.
                    if (!message.contains("heartbeat"))
                        JLog.d("socket_back>>>" + message);
                    // Locks on this client object, so calls into the shared WebSEvent made while
                    // holding this lock run one at a time.
                    synchronized (this) {
                        webSEvent.handleEvent(message);
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                    // Passes the close reason along with the false status.
                    EventBus.getDefault().post(new Event.SocketConnectStatus(false, reason));
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);

                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    super.onOpen(handshakedata);
                    EventBus.getDefault().post(new Event.SocketConnectStatus(true));
                    try {
                        sendMsg(WebSApiKt.userInit());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cancels the sender from any earlier open, so reconnecting does not stack
                    // several heartbeat senders.
                    if (disInterval != null && !disInterval.isDisposed()) {
                        disInterval.dispose();
                    }
                    // The first tick comes 3 seconds after the open. Errors are ignored by the
                    // empty onError.
                    Observable.interval(3, TimeUnit.SECONDS)
                            .compose(CutilsKt.applySchedulers())
                            .subscribe(new SimpleObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    super.onSubscribe(d);
                                    // Keeps the handle so the next onOpen or onDestroy can cancel
                                    // this sender.
                                    disInterval = d;
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Object tick) {
                                    try {
                                        sendMsg(WebSApiKt.heart());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            };
            connect();
        }
    }

    /**
     * 连接websocket
     */
    private void connect() {
        // Needs a non-null client. It is only called from initSocketClient, right after client is
        // assigned.
        client.connect();
    }

    /**
     * 发送消息
     *
     * @param msg
     */
    public void sendMsg(String msg) {
        // Null or empty messages are dropped. With no client the message is also dropped, and any
        // exception from send is printed rather than thrown.
        if (TextUtils.isEmpty(msg)) return;
        if (!msg.contains("heartbeat"))
            JLog.i("socket_send>>>" + msg);
        if (null != client) {
            try {
                client.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 断开连接
     */
    private void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when close throws, so the next check always finds null and reconnects.
            client = null;
        }
    }


    //灰色保活
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
            startForeground(GRAY_SERVICE_ID, new Notification());
            // Removes the notification just posted under the shared id, then ends this helper
            // service.
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * 获取Ws服务
     */
    public class JWebSocketClientBinder extends android.os.Binder {
        public JWebSocketClientService getService() {
            // Returns the outer service so bound callers can call sendMsg on it directly.
            return JWebSocketClientService.this;
        }
    }

    /**
     * 锁屏唤醒
     */
    private void checkLockAndShowNotification(String msg) {
        //管理锁屏的一个服务

        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (km.inKeyguardRestrictedInputMode()) {//锁屏
            //获取電源管理器對象
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

            if (!pm.isScreenOn()) {
                @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                wl.acquire();  //点亮屏幕
                wl.release();  //任务结束后释放
            }
        }
        sendNotification(msg);
    }


    private void sendNotification(String msg) {

    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        Log.e("JWebSocketClientService", "开启重连");
        client.reconnect();
    }


}
