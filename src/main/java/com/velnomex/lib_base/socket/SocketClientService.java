/*
 * Foreground Android service that owns a WebSocket connection held by the SocketUtils singleton.
 * initSocketClient sets the URL and connects; binding the service starts a heartbeat that every
 * five seconds sends a heart message when connected or asks SocketBinder to reconnect, then
 * reschedules itself. Destroying the service stops the heartbeat and closes the connection.
 */
package com.velnomex.lib_base.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.component.service.BaseService;

public class SocketClientService extends BaseService {
    public static final String CHANNEL_ID = "月食socket";
    private final SocketServiceBind mBinder = new SocketServiceBind();
    private final Handler mHandler = new Handler();
    private static final long HEART_BEAT_RATE = 5000L;//每隔5秒进行一次对长连接的心跳检测

    //开启前台服务
    private Notification getNotification() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "月食", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(android.R.drawable.stat_notify_sync);
        return builder.build();
    }

    @Override
    public void onCreate() {
        // Enters the foreground at creation with notification id 1; Android does not accept an id
        // of 0 here.
        startForeground(1, getNotification());
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // Removing the pending heartbeat first keeps it from rescheduling itself or reconnecting
        // after the service is gone.
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        super.onDestroy();
    }

    public void initSocketClient(String socketUrl) {
        SocketUtils.INSTANCE.init(socketUrl);
        connect();
    }

    private void connect() {
        SocketUtils.INSTANCE.connect();
    }

    private void sendMsg(String msg) {
        // Empty or null messages are dropped before reaching SocketUtils.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        SocketUtils.INSTANCE.send(msg);

    }

    private void closeConnect() {
        SocketUtils.INSTANCE.close();
    }

    public class SocketServiceBind extends Binder { //继承自Binder 通过此类进行通信
        public SocketClientService getService() {
            return SocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The first beat runs five seconds after binding, not at once.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
        return mBinder;
    }

    private final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(SocketClientService.class.getSimpleName(), "心跳包检测websocket连接状态");
            if (SocketUtils.INSTANCE.isConnected()) {
                SocketUtils.INSTANCE.sendHeart();
            } else {
                SocketBinder.Companion.getInstance().reconnect();
            }
            // Reposting itself on each run is what makes the heartbeat repeat until onDestroy
            // removes it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
}
