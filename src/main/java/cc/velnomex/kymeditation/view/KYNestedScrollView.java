/*
 * Watches touches as they are dispatched to this nested scroll view and reports vertical drags to
 * an OnTrackScrollListener without changing scrolling. On down it records the start point. On each
 * move it looks at the step since the previous event. When that step is mostly vertical, it checks
 * total travel from the start against a 5 dp slop. Past the slop, each further vertical move fires
 * onScrollDown or onScrollUp again, so one drag can produce many calls.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

public class KYNestedScrollView extends NestedScrollView {
    /**
     * 5 dp, converted once to pixels when the view is built.
     */
    private final int mTouchSlop = SizeUtils.dp2px(5);
    private int mDownX;
    private int mDownY;
    private int mMoveX;
    private int mMoveY;
    private int mLastMoveY;
    /**
     * mStartX and mStartY hold the down point for the whole gesture, while mDownX and mDownY
     * advance to each move.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    private OnTrackScrollListener onTrackScrollListener;

    public KYNestedScrollView(Context context) {
        super(context);
    }

    public KYNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KYNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                mStartX = mDownX;
                mStartY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveX = (int) ev.getX();
                mMoveY = (int) ev.getY();

                // Direction comes from the last step, distance from the gesture start. Example:
                // start at y 200, step from 205 to 212, slop 10 px at density 2. The step is
                // downward and total travel is 12 px, so onScrollDown fires.
                if (Math.abs(mDownX - mMoveX) < Math.abs(mDownY - mMoveY)) {
                    if (mMoveY - mDownY > 0) {
                        if (mMoveY - mStartY > mTouchSlop) {
                            LogUtils.e("开始AnimDown动画");
                            if (onTrackScrollListener != null)
                                onTrackScrollListener.onScrollDown();
                        }
                        LogUtils.e("向下滑动");
                    } else {
                        LogUtils.e("向上滑动");
                        if (mStartY - mMoveY > mTouchSlop) {
                            LogUtils.e("开始AnimUp动画");
                            if (onTrackScrollListener != null)
                                onTrackScrollListener.onScrollUp();
                        }
                    }
                }


                // Moving the reference forward after each event makes the direction test use only
                // the latest step.
                mDownY = mMoveY;
                mDownX = mMoveX;


                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Every event still goes to the superclass, so scrolling and children are not affected by
        // the tracking.
        return super.dispatchTouchEvent(ev);
    }

    public void setOnTrackScrollListener(OnTrackScrollListener onTrackScrollListener) {
        this.onTrackScrollListener = onTrackScrollListener;
    }

    public interface OnTrackScrollListener {
        void onScrollDown();

        void onScrollUp();
    }
}
