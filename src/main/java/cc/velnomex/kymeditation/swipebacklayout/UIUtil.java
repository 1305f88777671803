/*
 * Measures the screen and the navigation bar for an Activity, with no stored state, reading the
 * current configuration and window on every call. getNavigationBarHeight returns a nonzero height
 * only when three checks pass: a framework dimen chosen by isPortrait exists,
 * checkDeviceHasNavigationBar finds a bar, and isNavigationBarVisible sees it on screen. The
 * device check compares full display metrics with app metrics on API 17+, and below that reads a
 * framework bool and a system property. getRealScreenHeight and getRealScreenWidth report
 * full-display pixels on API 17+ and app-area pixels on older versions.
 */
package cc.velnomex.kymeditation.swipebacklayout;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import java.lang.reflect.Method;

class UIUtil {

    private UIUtil(){

    }
    /**
     * 用来判断底部有导航栏的手机的UI窗口是否被导航栏遮挡
     *
     * @return 返回0 表示底部没有导航栏，否则反回导航栏的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier looks the dimen up by name in the "android" package, using a separate
        // landscape name, and returns 0 when the name is absent, which the resourceId > 0 test
        // turns into a height of 0.
        int resourceId = resources.getIdentifier(isPortrait(activity) ? "navigation_bar_height" : "navigation_bar_height_landscape",
                "dimen", "android");
        // The && chain short-circuits, so the display checks run only when the resource exists;
        // for example, in portrait with a bar present and shown, the dimen is converted to pixels
        // and returned.
        if (resourceId > 0 && checkDeviceHasNavigationBar(activity) && isNavigationBarVisible(activity)) {
            //获取NavigationBar的高度
            return resources.getDimensionPixelSize(resourceId);
        }

        return 0;
    }


    public static  boolean isPortrait(Activity activity){
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        // orientation为2表示横屏 ， orientation为1表示竖屏
        return  config.orientation == Configuration.ORIENTATION_PORTRAIT;
    }
    /**
     * Below API 17 this returns false, so getNavigationBarHeight yields 0 on those versions
     * whatever the device check says.
     */
    private static boolean isNavigationBarVisible(Activity activity) {
        boolean isVisible = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
            Point realDisplayPoint = new Point();
            // getRealSize includes the system decorations, so it is the baseline that the window
            // areas are compared against.
            display.getRealSize(realDisplayPoint);
            View decorView = activity.getWindow().getDecorView();
            Configuration conf = activity.getResources().getConfiguration();
            if (Configuration.ORIENTATION_LANDSCAPE == conf.orientation) {
                View contentView = decorView.findViewById(android.R.id.content);
                if (null != contentView) {
                    //这里的contentView.getWidth() 是 content  view 在水平方向上可以显示最大的宽度，但这个值不能代表contentView在屏幕中可见的区域的宽度
                    isVisible = realDisplayPoint.x != contentView.getWidth();
                }
            } else {
                // 利用 getWindowVisibleDisplayFrame(rect) 的底部与屏幕真实高度比较来判断导航栏是否显示
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // The visible frame stops above a shown bottom bar; for example, a real height of
                // 2340 and a frame bottom of 2214 give true, and equal values mean nothing covers
                // the bottom.
                isVisible = rect.bottom != realDisplayPoint.y;
            }
        }
        return isVisible;
    }

    /**
     * 判断底部是否有导航栏的工具类方法
     * @return 返回true，表示底部有导航栏，反之则没有
     */
    private static boolean checkDeviceHasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display newDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Real metrics include the system bars, while getMetrics below gives only the app
            // area, so a positive gap in either dimension counts as a bar; for example, 1080x2340
            // against 1080x2214 gives true.
            newDisplay.getRealMetrics(outMetrics);
            int realHeight = outMetrics.heightPixels;
            int realWidth = outMetrics.widthPixels;
            DisplayMetrics appOutMetrics = new DisplayMetrics();
            newDisplay.getMetrics(appOutMetrics);
            int appHeight = appOutMetrics.heightPixels;
            int appWidth = appOutMetrics.widthPixels;
            if (realWidth - appWidth > 0 || realHeight - appHeight > 0) {
                hasNavigationBar = true;
            }
        } else {
            Resources resources = activity.getResources();
            // The older path starts from the framework bool config_showNavigationBar, and stays
            // false when the id is 0.
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = resources.getBoolean(id);
            }
            try {
                // SystemProperties.get is reached by reflection: "1" forces false, "0" forces
                // true, and any other value keeps the resource result, as does any exception,
                // which is swallowed.
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasNavigationBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNavigationBar = true;
                }
            } catch (Exception e) {
            }
        }
        return hasNavigationBar;
    }

    public static int getRealScreenHeight(Activity activity){
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics needs API 17; older versions fall back to getMetrics, which excludes
        // decorations and can be smaller.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static int getRealScreenWidth(Activity activity){
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        return dm.widthPixels;
    }
}
