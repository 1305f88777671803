/*
 * Shows toasts from any thread by posting them to the main looper, using the application context.
 * The gravity set through setGravity is static state read when each toast is built, so it applies
 * to every later toast.
 */
package cc.velnomex.kymeditation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ToastUtils {

    /**
     * Lets callers on any thread show a toast; it is always built on the main thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * -1 means no gravity was set and the system position is used.
     */
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    /**
     * Stays in effect for every later toast; passing gravity -1 returns to the system position.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        show(Utils.getApp(), text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getApp(), Utils.getApp().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(Utils.getApp(), text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(Utils.getApp(), Utils.getApp().getText(resId), Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final CharSequence text, final int duration) {
        // A null context or null or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding on to an activity; the given
        // context is the fallback when none is returned.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Posted even on the main thread, so the toast shows only after the current message
        // finishes.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, text, duration);
                // The gravity fields are read here, when the post runs, not when show was called.
                if (sGravity != -1) {
                    toast.setGravity(sGravity, sXOffset, sYOffset);
                }
                toast.show();
            }
        });
    }
}
