/*
 * Turns a vertical swipe over this linear layout into slide-up or slide-down callbacks and treats
 * other releases as clicks. A touch listener records the down position and time and tracks the
 * latest move position. On release or cancel it compares the two. A mostly vertical travel of more
 * than 60 px, in a gesture longer than 60 ms, goes to the OnSlideListener. Any release that does
 * not report a swipe calls performClick.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.interfaces.OnSlideListener;
import cc.velnomex.kymeditation.utils.LogUtils;

public class KYLinearSlideView extends LinearLayout {
    private Context mContext;
    /**
     * Public, and also set through setOnSlideListener. When it is null, a swipe is not reported
     * and a release becomes a click.
     */
    public OnSlideListener mOnSlideListener;
    private int mDownX;
    private int mDownY;
    private int mMoveX;
    private int mMoveY;
    private long mDownTime;
    private long mUpTime;

    public KYLinearSlideView(Context context) {
        this(context, null);
    }

    public KYLinearSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYLinearSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The move fields start at the down point, so a tap with no movement
                        // measures zero travel.
                        mDownTime = System.currentTimeMillis();
                        mDownX = (int) event.getX();
                        mDownY = (int) event.getY();
                        mMoveX = mDownX;
                        mMoveY = mDownY;
                        LogUtils.e("ACTION_DOWN >> " + mDownY);

                        // Claiming the down event makes the following move and up events reach
                        // this listener.
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mUpTime = System.currentTimeMillis();
                        // Example: down at y 100, last move at y 180 with an x shift of 20, 150 ms
                        // later. 150 > 60, |80| > |20| and 80 > 60, so onSlideDown fires.
                        if (mUpTime - mDownTime > 60) {
                            // Equal horizontal and vertical travel is not a swipe in either
                            // direction.
                            if (Math.abs(mMoveY - mDownY) > Math.abs(mMoveX - mDownX)) {
                                if (mMoveY - mDownY > 60) {//向下手势
                                    if (mOnSlideListener != null) {
                                        mOnSlideListener.onSlideDown();
                                        // Returning here skips the click for a reported swipe.
                                        return true;
                                    }
                                } else if (mMoveY - mDownY < -60) {//向上手势
                                    if (mOnSlideListener != null) {
                                        mOnSlideListener.onSlideUp();
                                        return true;
                                    }
                                }
                            }
                        }
                        // Reached for both UP and CANCEL whenever no swipe was reported; only UP clicks.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            performClick();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only the latest move is kept; travel is measured from the down point to
                        // it, not summed.
                        mMoveX = (int) event.getX();
                        mMoveY = (int) event.getY();
                        break;
                }
                // Returning false lets the view's own onTouchEvent also see move and unreported up
                // events.
                return false;
            }
        });
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }
}
