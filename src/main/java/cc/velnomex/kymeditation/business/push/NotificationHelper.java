/*
 * Posts push messages as status bar notifications and relaunches the app from them.
 * showNotification builds either a NotificationCompat notification or, when isCustomerStyle is
 * set, a RemoteViews layout. Both paths attach a click intent aimed at KYPushClickActivity and a
 * delete intent aimed at KYPushCancelActivity, each carrying the NotificationMsg. Both paths also
 * report the post through PushAutoTrackHelper. goActivity uses ApplicationUtils to start the app
 * by package name when its launcher activity is not the base of a running task.
 */
package cc.velnomex.kymeditation.business.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.push.NotificationMsg;
import cc.velnomex.kymeditation.business.push.activity.KYPushCancelActivity;
import cc.velnomex.kymeditation.business.push.activity.KYPushClickActivity;
import cc.velnomex.kymeditation.utils.AppUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class NotificationHelper {

    /**
     * Filled on the first showNotification call and kept for the life of the singleton.
     */
    private String launcherActivityName;
    private int notificationCount = 0;
    /**
     * Folds the millisecond clock into a non-negative int id.
     */
    private final int INTEGER_MOD = 1000000000;

    private static NotificationHelper instance;
    /**
     * As a false constant, it sends showNotification down the builder path.
     */
    private static final boolean isCustomerStyle = false;
    /**
     * Used both to create the channel and by the builder, so the two always name the same channel.
     */
    private static final String PUSH_CHANNEL_ID = "ky_push_channel";

    private NotificationHelper() {
        notificationCount = 0;
    }

    /**
     * Lazily creates the single shared helper. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 状态栏通知
     */
    public void showNotification(Context context, NotificationMsg notificationMsg) {
        if (context == null || notificationMsg == null) {
            return;
        }
        if (StringUtils.isEmpty(launcherActivityName)) {
            launcherActivityName = ApplicationUtils.getLuncherActivityNameWithPackageName(context, context.getPackageName());
        }
        //notification唯一id 当前时间对INTEGER_MOD取模 保证在int范围内
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a clock value of 5,000,000,123 ms gives id 123. Ids repeat every billion
        // milliseconds, and posting with an id that is still shown replaces that notification.
        notificationCount = (int) (currentTimeMillis % INTEGER_MOD);
        LogUtils.w("currentTimeMillis>>" + currentTimeMillis
                + "\nnotificationCount>>" + notificationCount);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!isCustomerStyle) {
            // The click PendingIntent uses the notification's own id as its request code, so it
            // does not replace another notification's intent.
            PendingIntent pendingContentIntent = getClickIntent(context, notificationCount, notificationMsg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a channel must exist before posting. It is named after the app's
                // label, and repeating the call with the same id creates no second channel.
                notificationManager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL_ID,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        NotificationManager.IMPORTANCE_HIGH));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
            if (pendingContentIntent != null) {
                builder.setContentIntent(pendingContentIntent);
            }
            PendingIntent pendingDeleteIntent = getCancelIntent(context, notificationCount, notificationMsg);
            if (pendingDeleteIntent != null) {
                builder.setDeleteIntent(pendingDeleteIntent);
            }
            // PRIORITY_MAX and DEFAULT_ALL govern alerts before Android O, where the channel's
            // IMPORTANCE_HIGH takes over. The FLAG_AUTO_CANCEL set after build overrides
            // setAutoCancel(false).
            builder.setContentTitle(notificationMsg.getTitle())
                    .setContentText(notificationMsg.getBody())
                    .setTicker(notificationMsg.getBody())
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.push_small)
                    .setLargeIcon(drawableToBitamp(context, R.drawable.push));
            Notification notification = builder.build();
            //点击自动消失
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            //使用默认的声音、振动和灯光
            notification.defaults = Notification.DEFAULT_ALL;
            // Same id as the click and delete PendingIntents, which ties them to this
            // notification.
            notificationManager.notify(notificationCount, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationCount, notification);
        } else {
            showCoustomNotification(context, notificationMsg);
        }
    }

    /**
     * 自定义通知视图
     *
     * @param context 上下文
     */
    private void showCoustomNotification(Context context, NotificationMsg notificationMsg) {
        // Casting the clock to int keeps only its low 32 bits, so this id can be negative, unlike
        // the modulo id on the builder path.
        int notifyId = (int) System.currentTimeMillis();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The ticker text here is the app's version name, not the message.
        Notification notification = new Notification(R.drawable.push,
                AppUtils.getAppVersionName(context),
                System.currentTimeMillis());
        //点击自动消失
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        //使用默认的声音、振动和灯光
        notification.defaults = Notification.DEFAULT_ALL;
        // The layout's views receive the title, the body and both icons, and the layout becomes
        // the whole content view.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.ky_notification_view);
        remoteViews.setTextViewText(R.id.iv_notification_title, notificationMsg.getTitle());
        remoteViews.setTextViewText(R.id.iv_notification_text, notificationMsg.getBody());
        remoteViews.setImageViewBitmap(R.id.iv_notification_large_icon, drawableToBitamp(context, R.drawable.push));
        remoteViews.setImageViewResource(R.id.iv_notification_small_icon, R.drawable.push_small);
        notification.contentView = remoteViews;
        notification.contentIntent = getClickIntent(context, notifyId, notificationMsg);
        notification.deleteIntent = getCancelIntent(context, notifyId, notificationMsg);
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }

    private Bitmap drawableToBitamp(Context context, int id) {
        // Decodes at full size on the calling thread; BitmapFactory returns null when the resource
        // cannot be decoded.
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * 获取点击意图
     */
    public PendingIntent getClickIntent(Context context, int notifyId, NotificationMsg notificationMsg) {
        Intent clickIntent = new Intent(context, KYPushClickActivity.class);
        /**
         * 塞入通知消息
         */
        clickIntent.putExtra("NOTIFICATION_INFO", notificationMsg);
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The hooks before and after getActivity receive the same context, request code, intent
        // and flags, so the tracking side sees exactly what was created.
        PushAutoTrackHelper.hookIntentGetActivity(context,
                notifyId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With FLAG_UPDATE_CURRENT, reusing an id refreshes the extras of the existing
        // PendingIntent instead of keeping the old message.
        PendingIntent pendingClickIntent = PendingIntent.getActivity(context, notifyId,
                clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingClickIntent,
                context, notifyId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingClickIntent;
    }

    /**
     * 获取点击删除意图
     */
    private PendingIntent getCancelIntent(Context context, int notifyId, NotificationMsg notificationMsg) {
        // This uses the same request code as the click intent but is still a separate
        // PendingIntent, because it targets a different activity.
        Intent cancelIntent = new Intent(context, KYPushCancelActivity.class);
        cancelIntent.putExtra("NOTIFICATION_INFO", notificationMsg);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PushAutoTrackHelper.hookIntentGetActivity(context,
                notifyId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingClickIntent = PendingIntent.getActivity(context, notifyId,
                cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingClickIntent,
                context, notifyId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingClickIntent;
    }

    /**
     * 入口Activity不存在时通过包名拉起应用
     *
     * @param context 上下文
     */
    public void goActivity(Context context, NotificationMsg notificationMsg) {
        // Same as passing false, so the app is started whenever its launcher activity is not found
        // among the running tasks.
        goActivity(context, notificationMsg, false);
    }

    /**
     * 入口Activity不存在时通过包名拉起应用
     *
     * @param context                   上下文
     * @param skipActivityReStart boolean true 跳过当前Activity实例的重新启动 false 不跳过
     */
    public void goActivity(Context context, NotificationMsg notificationMsg, boolean skipActivityReStart) {
        if (context == null || notificationMsg == null) {
            return;
        }
        boolean continueStart = ApplicationUtils.isExistLuncherActivity(context,
                context.getPackageName());
        LogUtils.w("existLuncherActivity>>" + continueStart);
        // Launches only when the launcher activity is missing from the running tasks and the
        // caller did not ask to skip.
        if (!continueStart && !skipActivityReStart) {
            ApplicationUtils.doStartApplicationWithPackageName(context, context.getPackageName());
        }
    }
}
