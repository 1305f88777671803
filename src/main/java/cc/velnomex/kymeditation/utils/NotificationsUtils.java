package cc.velnomex.kymeditation.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationsUtils {

    private NotificationsUtils() {
    }

    /**
     * Whether the user lets this app show notifications.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
