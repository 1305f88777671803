/*
 * Reads the display size and the lock state from system services of the app context taken from
 * Utils.getApp().
 */
package cc.velnomex.kymeditation.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Display metrics may leave out the system bars, so this fallback can be smaller than
            // the real size.
            return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
        }
        Point point = new Point();
        // getRealSize fills the whole display, system bars included, in the current orientation.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static boolean isScreenLock() {
        KeyguardManager km = (KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard is shown or input is restricted; false with no KeyguardManager.
        return km != null && km.inKeyguardRestrictedInputMode();
    }
}
