/*
 * Shows a number of seconds as hours, minutes and seconds in separate text views, zero-padding
 * each part and hiding the hour part when it is zero. The layout is inflated only by the
 * constructors that take attributes; with the one-argument constructor the views stay null and
 * setTime only updates the stored fields.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.kotlin.R;

public class CallTimeView extends LinearLayout {
    /**
     * The last split values written by setTime.
     */
    protected long mHour, mmin, msecond;

    private TextView tvSec;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvHourColon;
    private TextView tvMinuteColon;

    public CallTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);
        attributes.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.view_call_time, null);
        tvHour = (TextView) view.findViewById(R.id.tvHour);
        tvSec = (TextView) view.findViewById(R.id.tvSec);
        tvMinute = (TextView) view.findViewById(R.id.tvMinute);
        tvHourColon=view.findViewById(R.id.tvHourColon);
        tvMinuteColon=view.findViewById(R.id.tvMinuteColon);
        addView(view);
    }

    /**
     * No layout is inflated here, so every view field stays null.
     */
    public CallTimeView(Context context) {
        super(context);
    }

    /**
     * Splits the input as in these examples. 3725 gives hour 1, minute 2 and second 5, shown as
     * "01", "02", "05". 125 gives hour 0, so the hour and its colon are hidden, with "02" and "05"
     * shown.
     */
    public void setTime(long second) {
        long hour = second / 60 / 60;
        long min = (second - hour * 60 * 60) / 60;

        mHour = hour;
        mmin = min;

        msecond = second % 60;

        if (tvHour != null) {
            if(hour==0){
                tvHour.setVisibility(GONE);
                tvHourColon.setVisibility(GONE);

            }else {
                tvHour.setVisibility(VISIBLE);
                tvHourColon.setVisibility(VISIBLE);

            }
            // Padding adds a single zero below 10 only, so 100 hours shows as "100".
            tvHour.setText(mHour < 10 ? ("0" + mHour) : (mHour + ""));
        }

        if (tvSec != null) {
            tvSec.setText(msecond < 10 ? ("0" + msecond) : (msecond + ""));
        }

        if (tvMinute != null) {
            tvMinute.setText(mmin < 10 ? ("0" + mmin) : (mmin + ""));
        }

        // The minute colon is always visible whenever the layout exists.
        if (tvMinuteColon != null) {
            tvMinuteColon.setVisibility(VISIBLE);
        }
    }

}
