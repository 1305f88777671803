/*
 * Wraps RecyclerView to report taps. dispatchTouchEvent records where a touch went down and, on
 * release, calls the registered OnTabListener if the finger moved less than the slop on both axes.
 * Every event is still passed on to the base RecyclerView, so its own touch handling runs as
 * before.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.utils.LogUtils;

public class KYRecyclerView extends RecyclerView {

    /**
     * Slop in raw pixels, not scaled by screen density.
     */
    private final int mTouchSlop = 50;
    private int mDownX, mDownY, mUpX, mUpY;

    public KYRecyclerView(@NonNull Context context) {

        this(context, null);
    }

    public KYRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public KYRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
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

        // getAction is compared unmasked, so multi-pointer actions that carry a pointer index fall
        // to default and change nothing.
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
                // Both axes must stay under 50 pixels. Down at (100, 200) and up at (130, 240)
                // differ by 30 and 40, which counts as a tap; up at (100, 260) differs by 60 on y,
                // so there is no callback.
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
        return super.dispatchTouchEvent(ev);
    }
}
