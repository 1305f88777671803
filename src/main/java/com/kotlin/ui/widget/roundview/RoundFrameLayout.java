/*
 * Hands its background to a RoundViewDelegate, which is built from the same XML attributes and
 * applied once in the constructor. Callers can get the delegate to change colour, corners or
 * stroke later.
 */
package com.kotlin.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * FrameLayout whose background (colour, corners, stroke) is drawn by a RoundViewDelegate.
 */
public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When the radius follows the height, the background is rebuilt after each layout, because
        // the height is still 0 in the constructor.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setBgSelector();
        }
    }
}
