/*
 * Checks and requests the permission to draw over other apps through one shared instance. If the
 * permission is already held, applyPermission answers true at once. Otherwise a dialog either
 * reports false or opens the system overlay settings page for this package. When the caller is an
 * Activity and gave a callback, the answer is read again when that activity resumes after pausing.
 */
package com.dalnotra.kotlin.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The permission to show windows over other apps. applyPermission asks the user, opens the system's
 * page for it, and reports the answer when the asking activity is shown again.
 */
public class OverlayPermission {

    public interface OnPermissionResult {
        void onResult(boolean result);
    }

    private static OverlayPermission instance;

    /**
     * Creates the single instance on first use; synchronized so two threads calling it first at
     * the same moment get the same object.
     */
    public static synchronized OverlayPermission getInstance() {
        if (instance == null) {
            instance = new OverlayPermission();
        }
        return instance;
    }

    private OverlayPermission() {
    }

    public boolean checkPermission(Context context) {
        // Below Android 6.0 there is no runtime grant for overlays and Settings.canDrawOverlays is
        // absent, so the permission counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    public void applyPermission(Context context) {
        applyPermission(context, null);
    }

    public void applyPermission(final Context context, final OnPermissionResult result) {
        if (checkPermission(context)) {
            if (result != null) {
                result.onResult(true);
            }
            return;
        }
        // Not cancelable, so back or an outside tap can't close it; only one of its two buttons
        // ends it.
        new AlertDialog.Builder(context)
                .setMessage("需要开启悬浮窗权限")
                .setPositiveButton("去开启", (dialog, which) -> openSetting(context, result))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (result != null) {
                        result.onResult(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void openSetting(final Context context, final OnPermissionResult result) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // The listener is registered before startActivity so the pause caused by opening the page
        // is seen. With a non-Activity context nothing waits, and result is not called again.
        if (context instanceof Activity) {
            if (result != null) {
                waitForReturn((Activity) context, result);
            }
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void waitForReturn(final Activity activity, final OnPermissionResult result) {
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Set once the activity pauses, so a resume before it has left for the settings page
            // does not report early.
            private boolean left;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    left = true;
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && left) {
                    // Removed before reporting, so the listener fires only once.
                    application.unregisterActivityLifecycleCallbacks(this);
                    result.onResult(checkPermission(activity));
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // If the activity is destroyed before it returns, the listener is removed and
                // result is never called.
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
