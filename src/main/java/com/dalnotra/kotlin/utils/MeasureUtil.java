package com.dalnotra.kotlin.utils;

import android.view.View;

/**
 * Sizes of views that may not be laid out yet: the view is measured with no limit first.
 */
public class MeasureUtil {

    public static int getMeasuredWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    public static int getMeasuredHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    /**
     * The laid-out width, or the measured one while the view has none yet.
     */
    public static int getWidth(View view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        return getMeasuredWidth(view);
    }

    /**
     * The laid-out height, or the measured one while the view has none yet.
     */
    public static int getHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        return getMeasuredHeight(view);
    }

    private static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    private MeasureUtil() {
    }
}
