/*
 * Edit text that reports a tap to an OnTabListener: a press and release that each move less than
 * 50 pixels on both axes. Every event is still passed on to the normal edit handling.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import cc.velnomex.kymeditation.utils.LogUtils;

public class KYChatEditText extends AppCompatEditText {
    private final Context mContext;
    /**
     * Raw pixels, not dp, so the tolerance is physically smaller on denser screens.
     */
    private final int mTouchSlop = 50;
    private int mDownX = 0;
    private int mDownY = 0;
    private int mUpX = 0;
    private int mUpY = 0;
    private OnTabListener mOnActionDownListener;

    public KYChatEditText(Context context) {
        this(context, null);
    }

    public KYChatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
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
                // Example: a down at (100,200) and an up at (130,240) move 30 and 40, both under
                // 50, so onTab fires; an up at (160,200) moves 60, so it does not. The listener
                // runs before the parent class sees the event.
                if (Math.abs(mUpX - mDownX) < mTouchSlop && Math.abs(mUpY - mDownY) < mTouchSlop) {
                    if (mOnActionDownListener != null) {
                        mOnActionDownListener.onTab();
                        LogUtils.e("onTab >> ");
                    }
                }
                LogUtils.e("MotionEvent.ACTION_UP >> ");
                break;
            default:
                break;

        }
        // Always returning the parent's result leaves focus, cursor and keyboard behaviour as they
        // would be without the tap detection.
        return super.dispatchTouchEvent(event);
    }

    public interface OnTabListener {
        void onTab();
    }
}
