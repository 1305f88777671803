// Stand-in for Umeng Push SDK 6.x (com.umeng.message): registration gives this device a token kept in its preferences; no push service is reached, so messages come in only through deliver(); a tap on a shown notification goes to the registered click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PushAgent {
    private static PushAgent instance;
    private static String appKey;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private boolean notificationOnForeground = true;
    private int displayNotificationNumber;
    private String resourcePackageName;

    /** The broadcast a shown notification's tap sends; its extra EXTRA_KEY names the message tapped. */
    static final String ACTION_CLICK = "com.umeng.message.NOTIFICATION_CLICK";
    static final String EXTRA_KEY = "umeng_message_key";
    private static final Map<Integer, UMessage> SHOWN = new ConcurrentHashMap<>();
    private static Context listening;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Keeps a notification's message until it is tapped; as the SDK's own receiver does, the tap goes to the click
     * handler the app registered.
     */
    static synchronized void shown(Context context, int key, UMessage message) {
        SHOWN.put(key, message);
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == listening) return;
        listening = app;
        BroadcastReceiver clicks = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                UMessage tapped = SHOWN.remove(intent.getIntExtra(EXTRA_KEY, 0));
                if (tapped != null) getInstance(c).clickHandler.handleMessage(c, tapped);
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(clicks, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(clicks, new IntentFilter(ACTION_CLICK));
        }
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public static void setup(Context context, String key, String secret) {
        appKey = key;
    }

    public void onAppStart() {
    }

    public void setNotificationOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void register(final UPushRegisterCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            main.post(() -> callback.onFailure("-1", "appkey is empty, call PushAgent.setup first"));
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("upush_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            sp.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        main.post(() -> callback.onSuccess(deviceToken));
    }

    public void setAlias(final String alias, final String type, final UPushAliasCallback callback) {
        final boolean ok = alias != null && !alias.isEmpty() && type != null && !type.isEmpty();
        main.post(() -> callback.onMessage(ok, ok ? "alias set" : "alias or type is empty"));
    }

    /** A push message arriving for this device: shown as a notification, or handed on as a custom message. */
    public void deliver(UMessage message, boolean notification) {
        main.post(() -> {
            if (notification) messageHandler.dealWithNotificationMessage(context, message);
            else messageHandler.dealWithCustomMessage(context, message);
        });
    }
}
