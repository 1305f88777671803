/*
 * Gives a view a frosted-glass background by blurring part of the screen and setting the result as
 * the view's background drawable. Both paths hand a bitmap to Blurry with radius 25, sampling 1
 * and a tinted overlay, then receive the blurred bitmap in an asynchronous callback. The global
 * path blurs the whole root of another view. The partial path waits for the first layout, grabs
 * the root view's drawing cache through getParentBitmap, and crops it in getBitmap to the
 * rectangle the target view covers.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalnotra.kotlin.utils.blurry.BlurTask;
import com.dalnotra.kotlin.utils.blurry.Blurry;

public class BlurryBgDrawableUtil {

    /**
     * Captures otherView's whole root view without cropping, so the background shows the full
     * window blurred. The overlay is dark grey at alpha 179 of 255, about 70 percent opaque.
     */
    public static void setGlobalViewBlurryBg(final Context context, final View currentView, View otherView) {
        Blurry.with(context)
                .radius(25)
                .sampling(1)
                .color(Color.argb(179/*透明度*/, 26, 26, 26)/*图层颜色值*/)
                .capture(otherView.getRootView())
                .getAsync(new BlurTask.Callback() {
                    @Override
                    public void done(Bitmap bitmap) {
                        //模糊后bitmap设置给view
                        currentView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    }
                });
    }

    /**
     * Uses the same dark overlay as the global path when no color is given.
     */
    public static void setPartViewBlurryBg(Context context, final View currentView, View otherView) {
        setPartViewBlurryBg(context, currentView, otherView, Color.argb(179/*透明度*/, 26, 26, 26));
    }

    /**
     * 对局部view设置背景毛玻璃
     *
     * @param currentView 此view设置毛玻璃
     * @param otherView   用于生成毛玻璃的view(详见getParentBitmap),有时候直接拿currentView.getParent()作为第一个参数是不合适的
     */
    public static void setPartViewBlurryBg(final Context context, final View currentView, final View otherView, final int color) {
        // Waits for layout because getBitmap needs the view's real width, height and screen
        // position, which are zero before the first layout pass.
        currentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //需要取消监听,如果不取消，会一直在那奔跑~~
                currentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The source bitmap is built synchronously inside this layout callback; only the
                // blur itself runs asynchronously.
                Blurry.with(context)
                        .radius(25)
                        .sampling(1)
                        .color(color)
                        .from(getBitmap(currentView, otherView.getRootView()))
                        .getAsync(new BlurTask.Callback() {
                            @Override
                            public void done(Bitmap bitmap) {
                                // A null blur result raises RuntimeException here instead of
                                // clearing the background.
                                if (bitmap == null) {
                                    throw new RuntimeException("bitmap为空");
                                }
                                currentView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                            }
                        }, context);
            }
        });
    }

    //返回当前parent的bitmap
    private static Bitmap getParentBitmap(View v) {
        // Enabling the cache and then destroying it makes getDrawingCache rebuild from the view's
        // current content rather than return an older bitmap. Low quality keeps that rebuild
        // cheaper. The result can be null, and getBitmap passes null on unchanged.
        v.setDrawingCacheEnabled(true);
        v.destroyDrawingCache();
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        return v.getDrawingCache();
    }

    //获取当前控件对应于父控件的bitmap
    private static Bitmap getBitmap(View view, View otherView) {
        //view父控件的bitmap
        Bitmap parentBtimap = getParentBitmap(otherView.getRootView());
        if (null != parentBtimap) {
            //view的宽高
            int rw = view.getWidth();
            int rh = view.getHeight();

            // The crop offset is the target's screen position minus the top-left of the other
            // view's visible rect. Example: a 200x50 view at (100, 300) with the rect's top-left
            // at (0, 75) gives tx 100 and ty 225, and the crop happens only if the bitmap is at
            // least 300 wide and 275 high.
            Rect dststRect = new Rect();
            int[] lc = new int[2];
            view.getLocationOnScreen(lc);
            int lx = lc[0];
            int ly = lc[1];
            int[] sc = new int[2];
            otherView.getGlobalVisibleRect(dststRect);
            sc[0] = dststRect.left;
            sc[1] = dststRect.top;
            int tx = lx - sc[0];
            int ty = ly - sc[1];
            //如果view的尺寸加上其在父控件的偏移位置大于bitmap的尺寸就会抛异常，此不正常，需处理。
            if (tx >= 0 && ty >= 0 && parentBtimap.getWidth() >= tx + rw && parentBtimap.getHeight() >= ty + rh) {
                // Negative or out-of-range offsets skip the crop, so the whole root bitmap is
                // returned and blurred.
                parentBtimap = Bitmap.createBitmap(parentBtimap, tx, ty, rw, rh);
            }
        }

        //超出范围时返回的是最上层的整张bitmap
        return parentBtimap;
    }
}
