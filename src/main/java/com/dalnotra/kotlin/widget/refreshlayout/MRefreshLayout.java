/*
 * Adds nothing to BaseRefreshLayout. Each constructor forwards its arguments, so this layout gets
 * the same header, footer and last-page handling.
 */
package com.dalnotra.kotlin.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

public class MRefreshLayout extends BaseRefreshLayout {
    public MRefreshLayout(Context context) {
        super(context);
    }

    public MRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
