/*
 * A ViewPager whose touch handling can be switched off: while the flag is false it neither
 * intercepts nor takes touches, so they go on to other views, and paging in code still works.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a scrolling parent; its swipe can be turned off.
 */
public class ChildViewPager extends ViewPager {

    /**
     * Starts on, so the pager swipes as usual.
     */
    private boolean canScrollHorizontally = true;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, super is not called, so the pager does not track the gesture at all.
        return canScrollHorizontally && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollHorizontally && super.onTouchEvent(ev);
    }
}
