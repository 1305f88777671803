/*
 * Reports taps on a FrameLayout. dispatchTouchEvent stores the down position and, on release,
 * calls OnTabListener when the finger moved under 50 pixels on both axes. Every event is then
 * passed on to the base class unchanged.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KYTabFrameLayout extends FrameLayout {

    /**
     * Raw pixels, not density-scaled; a move of exactly 50 on either axis is not a tap.
     */
    private final int mTouchSlop = 50;
    private int mDownX, mDownY, mUpX, mUpY;

    public KYTabFrameLayout(@NonNull Context context) {

        this(context, null);
    }

    public KYTabFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public KYTabFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public interface OnTabListener {

        void onTab();
    }

    private OnTabListener mOnActionDownListener;

    public void setOnTabListener(OnTabListener listener) {

        this.mOnActionDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // getAction is unmasked, so secondary-pointer actions fall to default.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
            }
            break;
            case MotionEvent.ACTION_UP: {
                mUpX = (int) ev.getX();
                mUpY = (int) ev.getY();
                if (Math.abs(mUpX - mDownX) < mTouchSlop && Math.abs(mUpY - mDownY) < mTouchSlop) {
                    if (mOnActionDownListener != null) {
                        mOnActionDownListener.onTab();
                    }
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        // Returning the base result means the release only reaches this method if something in the
        // frame consumed ACTION_DOWN. If nothing consumes it, onTab is never called.
        return super.dispatchTouchEvent(ev);
    }
}
