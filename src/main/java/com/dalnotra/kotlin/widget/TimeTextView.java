/*
 * Shows a countdown and is its own Runnable. setTimes loads days, hours, minutes and seconds and
 * shows them. Each run call, if any field is non-zero, subtracts one second, shows the result and
 * posts itself again one second later. When all four fields are zero, run clears the flag and
 * stops reposting. stopRun and detaching from the window both clear the flag and remove a pending
 * post.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时文本：setTimes 给出剩余的天、时、分、秒，run 后每秒减一，显示为 "d天 HH:MM:SS"，天为 0 时不显示天
 */
public class TimeTextView extends AppCompatTextView implements Runnable {
    private long mDay, mHour, mMin, mSecond;
    private boolean run = false;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param times {天, 时, 分, 秒}
     */
    public void setTimes(long[] times) {
        // The array needs at least four entries. Values are used as given and not normalised, so
        // {0, 1, 90, 5} shows "01:90:05".
        mDay = times[0];
        mHour = times[1];
        mMin = times[2];
        mSecond = times[3];
        showTime();
    }

    public boolean isRun() {
        return run;
    }

    /**
     * 开始倒计时
     */
    @Override
    public void run() {
        run = true;
        // A time already at zero only clears the flag, so the text stays as it was.
        if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
            run = false;
            return;
        }
        // The tick comes before the first display, so starting from 00:00:05 shows 00:00:04 at
        // once.
        computeTime();
        showTime();
        postDelayed(this, 1000);
    }

    public void stopRun() {
        run = false;
        removeCallbacks(this);
    }

    /**
     * This borrows down the fields, so 1 day 00:00:00 becomes 0 days 23:59:59.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }
    }

    private void showTime() {
        String time = two(mHour) + ":" + two(mMin) + ":" + two(mSecond);
        // The day prefix appears only when mDay is above 0: 2 days 3:04:05 shows "2天 03:04:05".
        setText(mDay > 0 ? mDay + "天 " + time : time);
    }

    private static String two(long value) {
        // Single digits are padded, so 7 becomes "07"; values of 100 or more keep all their
        // digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRun();
    }
}
