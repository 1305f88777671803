/*
 * Sets the number on the app's launcher icon by broadcasting the common badge-count action. The
 * broadcast carries the count, the package name and the class of the app's launch activity. Each
 * call to from builds a new instance, and each setBadgeNumber sends a new broadcast.
 */
package com.dalnotra.kotlin.utils.badgenumberlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * The number on the app's launcher icon, sent to launchers through the common badge broadcast.
 */
public class BadgeNumberManager {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private final Context context;

    private BadgeNumberManager(Context context) {
        // Keeps the application context, so an instance built from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context);
    }

    /**
     * 0 clears the badge.
     */
    public void setBadgeNumber(int number) {
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", number);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", getLauncherClassName());
        // Sent as an implicit broadcast; the icon changes only if a receiver on the device acts on
        // this action.
        context.sendBroadcast(intent);
    }

    private String getLauncherClassName() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            // When the package has no launch activity, an empty class name is still sent.
            return "";
        }
        return launch.getComponent().getClassName();
    }
}
