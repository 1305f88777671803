/*
 * A LinearLayout that can animate its own scroll position. smoothScrollTo and smoothScrollBy start
 * a Scroller, and computeScroll applies its current offset on each frame until the animation ends.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class LinearScrollView extends LinearLayout {

    private final Context mContext;
    private Scroller mScroller;

    public LinearScrollView(Context context) {
        this(context, null);
    }

    public LinearScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();

    }

    private void init() {
        mScroller = new Scroller(mContext);
    }

    /**
     * 平滑滚动到指定位置
     */
    public void smoothScrollTo(int destX, int destY) {
        // The offset is measured from the scroller's final position, not the current scroll, so a
        // call made mid-animation targets the true destination.
        smoothScrollBy(destX - mScroller.getFinalX(), destY - mScroller.getFinalY());
    }

    public void smoothScrollBy(int dx, int dy) {
        // The animation starts from where the previous one ends and runs for the Scroller's
        // default duration.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);// 设置 自定义mScroller
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Asks for another frame; computeScroll is called again until computeScrollOffset
            // returns false.
            postInvalidate();
        }
        super.computeScroll();
    }

}
