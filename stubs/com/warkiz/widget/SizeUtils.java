// Stand-in for IndicatorSeekBar (com.warkiz.widget.SizeUtils): dp to pixels.
package com.warkiz.widget;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
