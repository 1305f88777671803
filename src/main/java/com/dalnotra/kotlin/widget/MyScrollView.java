/*
 * Passes each scroll position change of the NestedScrollView on to one optional listener. Only the
 * listener from the latest setListener call is notified, and nothing is sent while it is null.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置变化的 NestedScrollView
 */
public class MyScrollView extends NestedScrollView {
    private MyScrollChangeListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(MyScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the view's own scroll handling is done before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new horizontal and vertical scroll offsets, then the previous ones, in pixels.
     */
    public interface MyScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
