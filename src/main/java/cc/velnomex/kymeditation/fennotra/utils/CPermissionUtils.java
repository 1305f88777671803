/*
 * Reports whether the user currently allows this app to post notifications, using the compat
 * notification manager.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class CPermissionUtils {
    /**
     * 判断是否打开了通知权限
     *
     * @param context 上下文对象
     */
    public static boolean isUpshOpen(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }
}
