/*
 * Lays out content and menu side by side, with the menu past the right edge, and reveals the menu
 * by scrolling the whole group left. It takes over a touch once a horizontal move exceeds the
 * touch slop. The scroll then follows the finger, clamped between 0 and the menu width. On release
 * it animates through the Scroller to fully open or fully closed, and computeScroll applies each
 * step.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单：第一个子控件是内容，第二个子控件是右侧菜单，向左滑动露出菜单，过半松手展开，否则收起
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private final int mTouchSlop;
    private final Scroller mScroller;
    private boolean mCanLeftSwipe = true;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance in pixels a move must pass before it counts as a swipe rather than a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        // Disabling also closes an open menu at once, without animation.
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    /**
     * 收起菜单
     */
    public void resetStatus() {
        // Stops any running snap first, or computeScroll would keep moving the scroll away from 0.
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // A missing or GONE menu gives 0, which clamps every scroll to 0 so the menu can't open.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        View menu = getMenuView();
        if (menu != null) {
            // The menu gets whatever width it wants and exactly the content's height, so it lines
            // up with the row.
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            left += content.getMeasuredWidth();
        }
        View menu = getMenuView();
        if (menu != null) {
            // Placed at the content's right edge, outside the group's own width; a positive
            // scrollX brings it into view.
            menu.layout(left, top, left + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point is checked, so a mostly vertical
                // move that drifts sideways past the slop is also taken.
                if (mCanLeftSwipe && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Keeps the parent, such as a list, from taking the gesture back for the rest
                    // of it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanLeftSwipe) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Returning true on down keeps the later move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left. Example: menu 200 px, scrollX 150, finger
                // moves 30 px right: dx is -30 and target is 120.
                int dx = (int) (mLastX - ev.getX());
                mLastX = ev.getX();
                int target = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Past half opens, otherwise closes; with a 200 px menu, scrollX 101 opens to 200,
                // while exactly 100 closes to 0.
                int end = getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0;
                mScroller.startScroll(getScrollX(), 0, end - getScrollX(), 0, 200);
                // invalidate leads to computeScroll, which steps the 200 ms animation.
                invalidate();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        // Each step scrolls to the Scroller's position and invalidates again until the animation
        // ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }
}
