/*
 * Builds local Android notifications with NotificationCompat and posts them through the system
 * NotificationManager. Two methods turn a NotificationMsg into a tappable notification that opens
 * HomeActivity with a bundle of extras. Both use the message's ms_id as the notification id and as
 * the PendingIntent request code. A third method posts a progress-bar notification under id 2,
 * advances it on a Timer thread, then removes it. The last posts a heads-up notification with a
 * full-screen intent under id 3.
 */
package cc.velnomex.kymeditation.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.push.NotificationMsg;
import cc.velnomex.kymeditation.business.home.HomeActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.math.NumberUtils;

public class NotificationUtil {

    /**
     * Tapping opens HomeActivity with a bundle whose user_id is fixed at "1000"; the message title
     * and body fill the text.
     */
    public static void showNotificationConsult(Context context, NotificationMsg msg) {
        //创建意图
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ky_bundle_extra", bundle);
        bundle.putString("user_id", "1000");
        String content = msg.getBody();
        // NumberUtils.toInt gives 0 when ms_id is null or not a number, so all such messages share
        // notification id 0 and replace each other. FLAG_CANCEL_CURRENT drops any earlier
        // PendingIntent with the same request code, so the new extras take effect.
        Notification notification = new NotificationCompat.Builder(context)
                //设置大图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                //设置小图标
                .setSmallIcon(R.drawable.ky_push_small)
                //首次进入时显示效果
                .setTicker("通知来了")
                //设置通知的标题
                .setContentTitle(msg.getTitle())
                .setContentText(content)
                //通知产生的时间，会在通知信息里显示
                .setWhen(System.currentTimeMillis())
                //设置该通知优先级
                .setPriority(Notification.PRIORITY_DEFAULT)
                //设置这个标志当用户单击面板就可以让通知将自动取消
                .setAutoCancel(true)
                .setOngoing(false)
                //使用默认的声音和振动
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context, NumberUtils.toInt(msg.getMs_id()), intent, PendingIntent.FLAG_CANCEL_CURRENT))
                .build();
        //获取通知管理者服务
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //发通知
        manager.notify(NumberUtils.toInt(msg.getMs_id()), notification);
    }

    /**
     * Builds the same notification as the consult variant, but the bundle carries the message's
     * url under ky_router_url instead of a fixed user id.
     */
    public static void showNotificationConversation(Context context, NotificationMsg msg) {
        //创建意图
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ky_bundle_extra", bundle);
        bundle.putString("ky_router_url", msg.getUrl());
        String content = msg.getBody();
        Notification notification = new NotificationCompat.Builder(context)
                //设置大图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                //设置小图标
                .setSmallIcon(R.drawable.ky_push_small)
                //首次进入时显示效果
                .setTicker("通知来了")
                //设置通知的标题
                .setContentTitle(msg.getTitle())
                .setContentText(content)
                //通知产生的时间，会在通知信息里显示
                .setWhen(System.currentTimeMillis())
                //设置该通知优先级
                .setPriority(Notification.PRIORITY_DEFAULT)
                //设置这个标志当用户单击面板就可以让通知将自动取消
                .setAutoCancel(true)
                .setOngoing(false)
                //使用默认的声音和振动
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context, NumberUtils.toInt(msg.getMs_id()), intent, PendingIntent.FLAG_CANCEL_CURRENT))
                .build();
        //获取通知管理者服务
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //发通知
        manager.notify(NumberUtils.toInt(msg.getMs_id()), notification);
    }

    /**
     * 进度条通知
     */
    public static void showNotificationProgress(Context context) {
        // The builder is final so the TimerTask below can update this same builder and repost it.
        final NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
        //使用进行显示的通知
        builderProgress.setContentTitle("下载中");
        builderProgress.setSmallIcon(R.mipmap.ic_launcher);
        builderProgress.setTicker("进度条通知");
        //进度条最大值
        builderProgress.setProgress(100, 0, false);
        Notification notification = builderProgress.build();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 2 means a second call replaces this notification instead of adding another.
        manager.notify(2, notification);
        //设置定时器模拟滚动执行
        final Timer timer = new Timer();
        // A delay of 0 runs the task once, immediately, on the Timer's own background thread; the
        // whole progress loop happens inside that single run.
        timer.schedule(new TimerTask() {
            int progress = 0;

            @Override
            public void run() {
                Log.i("progress", "" + progress);
                // The check comes before the increment, so the last pass sets progress to 101
                // against a maximum of 100. The 101 sleeps of 100 ms make the run last about ten
                // seconds.
                while (progress <= 100) {
                    progress++;
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps going.
                        e.printStackTrace();
                    }
                    builderProgress.setProgress(100, progress, false);
                    manager.notify(2, builderProgress.build());
                }
                // Ends the task, stops the timer's thread, and removes the progress notification
                // once the loop is done.
                cancel();
                timer.cancel();
                manager.cancel(2);
            }
        }, 0);
    }

    /**
     * 全屏通知
     */
    public static void showFullScreen(Context context) {
        // Posts a heads-up notification under id 3. Tapping it opens a web page, while its
        // full-screen intent targets HomeActivity.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Request code 0 with flags 0, so a later call gets back a matching existing PendingIntent
        // instead of replacing it.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/")), 0));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setAutoCancel(true);
        builder.setContentTitle("悬挂式通知");
        Intent notifyIntent = new Intent();
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyIntent.setClass(context, HomeActivity.class);
        // The true argument marks the full-screen intent as high priority.
        builder.setFullScreenIntent(PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT), true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(3, builder.build());

    }
}
