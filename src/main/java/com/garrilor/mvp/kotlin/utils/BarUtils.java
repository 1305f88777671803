package com.garrilor.mvp.kotlin.utils;

import android.view.View;
import android.view.ViewGroup;

public class BarUtils {

    /**
     * Adds the given height to the view's top margin, e.g. the status bar height under a
     * translucent status bar.
     */
    public static void addMarginTop(View view, int marginTop) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += marginTop;
            view.setLayoutParams(mlp);
        }
    }
}
