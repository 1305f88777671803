/*
 * Frame layout that tells an OnTrackTouchListener when the user's finger lifts, reporting it from
 * dispatchTouchEvent before the release reaches any child. It keeps the whole gesture by claiming
 * ACTION_DOWN even when no child handles it. Interception only logs before deferring to the base
 * class.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 拦截用户事件
 */
public class KYTouchLayout extends FrameLayout {
    private static final String TAG = "KYTouchLayout";
    private Context mContext;

    public KYTouchLayout(Context context) {
        super(context);
    }

    public KYTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KYTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getActionMasked matches only the last finger lifting; a secondary finger lifting arrives
        // as ACTION_POINTER_UP and is ignored. The listener runs before children see the release.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && onTrackTouchListener != null) {
            onTrackTouchListener.onTouchUp();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Keep the gesture so that its release is also delivered here.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Logging only; the return value comes from the base class, so the decision to intercept
        // is left to it.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN: {
                Log.e(TAG, "onInterceptTouchEvent ACTION_DOWN ");
            }
            break;
            case MotionEvent.ACTION_UP: {
                Log.e(TAG, "onInterceptTouchEvent ACTION_UP ");
                // onTouchUp is reported from dispatchTouchEvent, which sees every release.
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                Log.e(TAG, "onInterceptTouchEvent ACTION_MOVE ");
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private OnTrackTouchListener onTrackTouchListener;

    /**
     * 跟踪用户手指离开事件
     */
    public interface OnTrackTouchListener {

        void onTouchUp();
    }

    public void setOnTrackTouchListener(OnTrackTouchListener onTrackTouchListener) {
        this.onTrackTouchListener = onTrackTouchListener;
    }
}
