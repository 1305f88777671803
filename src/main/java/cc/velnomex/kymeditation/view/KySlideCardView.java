/*
 * Turns a vertical swipe on a card into slide-up or slide-down callbacks. A touch listener set in
 * the constructor records where and when the press started, tracks the latest move position, and
 * on release or cancel decides whether the gesture counts. The result goes to the listener set
 * through setOnSlideListener.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import cc.velnomex.kymeditation.interfaces.OnSlideListener;
import cc.velnomex.kymeditation.utils.LogUtils;

public class KySlideCardView extends CardView {
    private final Context mContext;
    /**
     * Public and assigned only by setOnSlideListener, so it can also be written directly; while it
     * is null, swipes are detected but not reported.
     */
    public OnSlideListener mOnSlideListener;

    private int mDownY;
    private int mDownX;
    private int mMoveX;
    private int mMoveY;
    private long mDownTime;
    private long mUpTime;

    public KySlideCardView(Context context) {
        this(context, null);
    }

    public KySlideCardView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KySlideCardView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    private void init() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        // Move coordinates start equal to the down point, so a tap with no
                        // ACTION_MOVE gives zero distance and never counts as a swipe.
                        mDownTime = System.currentTimeMillis();
                        mDownX = (int) event.getX();
                        mDownY = (int) event.getY();
                        mMoveX = mDownX;
                        mMoveY = mDownY;
                        LogUtils.e("ACTION_DOWN >> " + mDownY);
                        // Returning true on down makes this view the target for the rest of the
                        // gesture; without it, move and up events would not arrive here.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        mMoveX = (int) event.getX();
                        mMoveY = (int) event.getY();
                        // Returning false lets the card's own onTouchEvent also handle each move.
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Only the last ACTION_MOVE position is used; the coordinates of the up
                        // event itself are ignored.
                        mUpTime = System.currentTimeMillis();
                        // A swipe needs all of these: longer than 60 ms, more vertical than
                        // horizontal, and more than 60 px vertically. For example, down at y=100,
                        // last move at y=180 with x shifted 10, released 200 ms later: 80 > 60 and
                        // 80 > 10, so onSlideDown fires.
                        if ((mUpTime - mDownTime) > 60) {
                            if (Math.abs(mMoveY - mDownY) > Math.abs(mMoveX - mDownX)) {
                                if ((mMoveY - mDownY) > 60) {
                                    if (mOnSlideListener != null) {
                                        mOnSlideListener.onSlideDown();
                                        return true;
                                    }
                                } else if ((mMoveY - mDownY) < -60) {
                                    if (mOnSlideListener != null) {
                                        mOnSlideListener.onSlideUp();
                                        return true;
                                    }
                                }
                            }
                        }
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only delegates to CardView; touch handling lives in the listener set in init.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }
}
