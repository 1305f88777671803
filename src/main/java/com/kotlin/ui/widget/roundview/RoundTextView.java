/*
 * Extends FitTextView and hands its background to a RoundViewDelegate, which is built from the
 * same XML attributes and applied in the constructor. Callers can get the delegate to change the
 * background later.
 */
package com.kotlin.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import com.kotlin.ui.widget.FitTextView;

/**
 * FitTextView (text styles) whose background (colour, corners, stroke) is drawn by a RoundViewDelegate.
 */
public class RoundTextView extends FitTextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
