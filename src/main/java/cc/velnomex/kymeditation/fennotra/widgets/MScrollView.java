/*
 * Vertical scroll view that reports scroll positions to a listener and takes over gestures that
 * run more sideways than up and down.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

public class MScrollView extends ScrollView {
    private OnScrollListener listener;

    private int downX;
    private int downY;
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public MScrollView(Context context) {
        super(context);
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Changes that start from the very top (oldt 0) are not reported, so the first step away
        // from the top is missed.
        if (listener != null && oldt > 0) {
            listener.onScroll(t);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                mDownPosX = x;
                mDownPosY = y;
                break;

            case MotionEvent.ACTION_MOVE:

                // 当水平滑动的距离大于垂直滑动的距离时, 禁止父布局拦截, 并拦截事件
                float gap_x = Math.abs(x - mDownPosX);
                float gap_y = Math.abs(y - mDownPosY);
                if (gap_x > gap_y) {
                    ViewParent parent = getParent();
                    // Stops ancestors from intercepting the rest of this gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                    return true;
                }
        }
        // Down events and mostly vertical moves fall through to the normal ScrollView logic.
        return super.onInterceptTouchEvent(ev);
    }


    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }

}
