package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * 弹窗工具: whether the navigation bar takes room on screen, and its height.
 */
public class PopupWindowUtil {

    /**
     * The navigation bar shows when the real screen is taller (or wider) than the usable area.
     */
    public static boolean isNavigationBarShow(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }

    /**
     * The navigation bar height in pixels, 0 when the system defines none.
     */
    public static int getHieight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
