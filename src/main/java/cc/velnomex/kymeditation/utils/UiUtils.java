/*
 * Static helpers for Android views: a click throttle that keeps one timestamp shared across all
 * callers, lookup of a view's position, hiding the system navigation bar, and sizing of views from
 * the screen width given by ScreenUtils and SizeUtils. The sizing helpers change the view's
 * existing layout params in place, so the view must already have params of the type each one casts
 * to.
 */
package cc.velnomex.kymeditation.utils;

import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

public class UiUtils {

    /**
     * Shared by every caller of isFastClick, so taps on different views throttle one another.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true only when at least 1000 ms have passed since the previous call, for example
     * 1200 ms later gives true and 400 ms later gives false.
     */
    public static boolean isFastClick() {
        //lastClickTime是全局的时间变量
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated on every call, including refused ones, so steady taps 400 ms apart keep being
        // refused.
        lastClickTime = curClickTime;
        return flag;
    }

    public static void setVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Coordinates are relative to the window holding the view, while getLocationOnScreen below
     * gives absolute display coordinates.
     */
    public static Point getLocationInWindow(View clickView) {
        Point point = new Point();
        int[] location = new int[2];
        clickView.getLocationInWindow(location);
        point.x = location[0];
        point.y = location[1];
        return point;
    }
    public static Point getLocationOnScreen(View clickView) {
        Point point = new Point();
        int[] location = new int[2];
        clickView.getLocationOnScreen(location);
        point.x = location[0];
        point.y = location[1];
        return point;
    }

    public static void setCardLayoutParams() {
    }

    /**
     * Devices older than JELLY_BEAN get no change.
     */
    public static void hideBottomUIMenu(FragmentActivity activity) {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            // Sticky immersive mode lets the bar reappear briefly on a swipe and then hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 设置全屏
     */
    public static void hideVirtualKey(FragmentActivity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
    }

    public static void setFrameLayoutParams(View view) {
        // Throws ClassCastException unless the view's parent is a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // 宽度 : （ 总宽度 - 边距(15dp/边) - 间距(30px) ）/ 2
        lp.width = (ScreenUtils.getScreenWidth() - (SizeUtils.dp2px(15) * 2 + 30))/2;
    }

    public static void setLayoutWidth(View view ,int value) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = value;
    }

    public static void setLayoutHeight(View view ,int value) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = value;
    }

    public static void setImageSize(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The view must sit in a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(73.0f);
        // Keeps a 16:9 ratio with integer division, so a width of 861 gives height 484.
        int height = width*9/16;
        layoutParams.width = width;
        layoutParams.height = height;
    }
}
