/*
 * Linear layout that reports taps to an OnTabListener. dispatchTouchEvent records the down
 * position and, on release, calls onTab when the finger moved under 50 pixels on both axes.
 * onTouchEvent claims ACTION_DOWN when a listener is set, so a touch on empty space still delivers
 * its release. Both methods log each action and then defer to the base LinearLayout.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.utils.LogUtils;

/**
 * 自定义线性布局
 *
 * 可监听点击事件
 */
public class KYTouchLinearLayout extends LinearLayout {
    private static final String TAG = "KYTouchLinearLayout" ;

    private Context mContext;

    public KYTouchLinearLayout(Context context) {
        super(context);
    }

    public KYTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KYTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Raw pixels shared by the tap test; coordinates are truncated to int before the comparison.
     */
    private final int mTouchSlop = 50;
    private int mDownX, mDownY, mUpX, mUpY;

    public interface OnTabListener {

        void onTab();
    }

    private OnTabListener mOnActionDownListener;

    public void setOnTabListener(OnTabListener listener) {

        this.mOnActionDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                LogUtils.e("MotionEvent.ACTION_DOWN >> ");
            }
            break;
            case MotionEvent.ACTION_UP: {
                mUpX = (int) ev.getX();
                mUpY = (int) ev.getY();
                // Down at (10, 10) and up at (59, 40) differ by 49 and 30, which counts as a tap.
                // Up at (60, 10) differs by exactly 50, which fails the strict test.
                if (Math.abs(mUpX - mDownX) < mTouchSlop && Math.abs(mUpY - mDownY) < mTouchSlop) {
                    if (mOnActionDownListener != null) {
                        mOnActionDownListener.onTab();
                    }
                }
                LogUtils.e("MotionEvent.ACTION_UP >> ");
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                LogUtils.e("MotionEvent.ACTION_CANCEL >> ");
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                LogUtils.e("MotionEvent.ACTION_MOVE >> ");
            }
            break;
            default:
                break;
        }
        // When a child consumes the touch, the release still passes through here, so taps over
        // child views also fire onTab.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs only when no child consumed the event. ACTION_DOWN is claimed here when a listener is set,
     * so the rest of the touch reaches dispatchTouchEvent, which alone decides on onTab.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LogUtils.e("MotionEvent.ACTION_DOWN >> ");
                if (mOnActionDownListener != null) {
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                LogUtils.e("MotionEvent.ACTION_UP >> ");
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                LogUtils.e("MotionEvent.ACTION_CANCEL >> ");
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                LogUtils.e("MotionEvent.ACTION_MOVE >> ");
            }
            break;
            default:
                break;
        }
        // Without a listener, the base implementation decides whether ACTION_DOWN is consumed. If
        // it is not, the later ACTION_UP never reaches dispatchTouchEvent here.
        return super.onTouchEvent(ev);

    }
}
