/*
 * Scales sizes given in design units to the current screen. init stores the design width and
 * height together with the real screen size, and getW and getH scale a value by screen over
 * design. With a design width of 750 on a 1080-pixel screen, getW(100) gives 144. init must run
 * before scaling.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;

/***
 * 屏幕适配，只需要传需要适配的宽和高， 获取在当前屏幕中的具体值
 */
public class AutoLayout {
    private final Context cxt;
    private int width;
    private int height;
    private float scale;
    private static AutoLayout autoLayout;
    private int widthUI;
    private int heightUI;

    /**
     * Replaces the screen height used by getH until the next init.
     */
    public void sethUI(int heightUI) {
        this.heightUI = heightUI;
    }

    public AutoLayout(Context cxt) {
        this.cxt = cxt;
    }

    /**
     * Creates one shared instance on the first call; the context of any later call is ignored.
     */
    public static AutoLayout getInstance(Context cxt) {
        if (autoLayout == null) {
            synchronized (cxt) {
                autoLayout = new AutoLayout(cxt);
            }
        }
        return autoLayout;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.widthUI = CUtils.getScreenWidth(cxt);
        this.heightUI = CUtils.getScreenHeight(cxt);

    }
    public int getW(int value) {
        return  (int )(value*1.0f/width*widthUI);
    }
    public int getH(int value) {
        return (int)(value*1.0f/height*heightUI);
    }
}
