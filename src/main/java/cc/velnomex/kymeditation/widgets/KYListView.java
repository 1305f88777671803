/*
 * ListView that acts as a nested-scrolling child by handing every NestedScrollingChild call to a
 * NestedScrollingChildHelper. Scroll and fling amounts it dispatches therefore reach an enclosing
 * nested-scrolling parent. It also reports a tap to an OnTabListener: a press and release that
 * move less than 50 pixels on each axis. Every touch event still goes on to the normal list
 * handling.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import cc.velnomex.kymeditation.utils.LogUtils;

public class KYListView extends ListView implements NestedScrollingChild {

    /**
     * Holds the enabled flag and the current nested-scrolling parent; the overrides below only
     * forward to it.
     */
    private final NestedScrollingChildHelper mScrollingChildHelper;
    private final int mTouchSlop = 50;
    private int mDownX = 0;
    private int mDownY = 0;
    private int mUpX = 0;
    private int mUpY = 0;
    private OnTabListener mOnActionDownListener;

    public KYListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper must exist before enabling, because setNestedScrollingEnabled is overridden
        // to write into it. Below Lollipop it stays disabled, so the dispatch methods return false
        // and nothing reaches a parent.
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }


    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }


    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }


    /**
     * Returns true only when an ancestor accepted a nested scroll on the given axes; later
     * dispatch calls go to that parent until stopNestedScroll.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }


    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }


    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }


    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }


    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        // When given, consumed is filled with how much of dx and dy the parent took, so the caller
        // can scroll only the remainder.
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }


    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }


    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }


    public void setOnTabListener(OnTabListener listener) {
        mOnActionDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                LogUtils.e("MotionEvent.ACTION_DOWN >> ");
                break;

            case MotionEvent.ACTION_UP:
                mUpX = (int) event.getX();
                mUpY = (int) event.getY();
                // Example: a down at (10,10) and an up at (40,55) move 30 and 45, so onTab fires;
                // a drag of 50 or more on either axis does not. A cancelled gesture never reaches
                // this branch and never counts as a tap.
                if (Math.abs(mUpX - mDownX) < mTouchSlop && Math.abs(mUpY - mDownY) < mTouchSlop) {
                    if (mOnActionDownListener != null) {
                        mOnActionDownListener.onTab();
                    }
                }
                LogUtils.e("MotionEvent.ACTION_UP >> ");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.e("MotionEvent.ACTION_MOVE >> ");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.e("MotionEvent.ACTION_CANCEL >> ");
                break;
            default:
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnTabListener {
        void onTab();
    }
}
