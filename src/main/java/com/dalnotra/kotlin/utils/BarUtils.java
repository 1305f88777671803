package com.dalnotra.kotlin.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Status and navigation bar helpers; the bars themselves are handled by utilcode's BarUtils.
 */
public class BarUtils {

    /**
     * Adds top to the view's top margin, e.g. the status bar height under a transparent bar.
     */
    public static void addMarginTop(View view, int top) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += top;
            view.setLayoutParams(mlp);
        }
    }

    public static int getStatusBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }

    public static int getNavBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getNavBarHeight();
    }

    public static void setNavBarVisibility(Window window, boolean isVisible) {
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(window, isVisible);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, color);
    }

    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(activity, isLightMode);
    }

    private BarUtils() {
    }
}
