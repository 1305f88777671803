/*
 * Static pass-throughs to AndroidUtilCode's KeyboardUtils. Callers implement the app's own
 * OnSoftInputChangedListener, and registering wraps it in the library's listener type, so only
 * this class refers to the library. Unregistering goes by the activity's window.
 */
package cc.velnomex.kymeditation.utils;

import android.app.Activity;
import android.view.View;

/**
 * Soft input of the app, handed on to AndroidUtilCode's KeyboardUtils.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void showSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void toggleSoftInput() {
        com.blankj.utilcode.util.KeyboardUtils.toggleSoftInput();
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity);
    }

    /**
     * Each call makes a new library listener that forwards to the given one; the caller's listener
     * is held only by that wrapper.
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity,
                new com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        // The listener is not checked when registered, so a null one fails here on
                        // the first keyboard change.
                        listener.onSoftInputChanged(height);
                    }
                });
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        // The library removes the listener by the window, so pass the same activity that was
        // registered.
        com.blankj.utilcode.util.KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
    }

    /**
     * Same shape as the library's callback; height is the value the library reports.
     */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
