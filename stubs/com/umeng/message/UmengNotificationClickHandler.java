// Stand-in for Umeng Push SDK 6.x (com.umeng.message): what a tap on a push notification opens.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** A tap on a notification: what the message's after_open names, opening the app when it names nothing else. */
    public void handleMessage(Context context, UMessage message) {
        String afterOpen = message.after_open == null ? UMessage.NOTIFICATION_GO_APP : message.after_open;
        switch (afterOpen) {
            case UMessage.NOTIFICATION_GO_URL:
                openUrl(context, message);
                break;
            case UMessage.NOTIFICATION_GO_ACTIVITY:
                openActivity(context, message);
                break;
            case UMessage.NOTIFICATION_GO_CUSTOM:
                dealWithCustomAction(context, message);
                break;
            default:
                launchApp(context, message);
                break;
        }
    }

    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openUrl(Context context, UMessage message) {
        if (TextUtils.isEmpty(message.url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openActivity(Context context, UMessage message) {
        if (TextUtils.isEmpty(message.activity)) return;
        Intent intent = new Intent();
        intent.setClassName(context, message.activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
