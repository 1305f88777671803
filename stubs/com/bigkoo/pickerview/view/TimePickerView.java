// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a date and time picker with one wheel per shown field.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    /** Calendar fields in the order of setType's flags: year, month, day, hour, minute, second. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener mListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mDate = Calendar.getInstance();

    TimePickerView(Options options, boolean[] type, Calendar start, Calendar end, Calendar date, String[] labels,
                   OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener) {
        super(options);
        mListener = listener;
        mChangeListener = changeListener;
        mStart = start;
        mEnd = end;
        if (date != null) {
            mDate.setTime(date.getTime());
        }
        mDate.set(Calendar.MILLISECOND, 0);
        int startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        // Only the year wheel is bounded by start and end here; the library also narrows the
        // month, day and time wheels in the first and last year, while this stub lets any value be
        // picked and then snaps the date back to the bound in clampToRange.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                if (mChangeListener != null) {
                    mChangeListener.onTimeSelectChanged(mDate.getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && type[i]) {
                String label = labels != null && i < labels.length ? labels[i] : null;
                mPickers[i] = wheel(ranges[i][0], ranges[i][1], value(i), label);
                mPickers[i].setOnValueChangedListener(changed);
            }
        }
        fitDays();
    }

    private int value(int i) {
        int v = mDate.get(FIELDS[i]);
        return FIELDS[i] == Calendar.MONTH ? v + 1 : v;
    }

    private void fitDays() {
        if (mPickers[2] != null) {
            mPickers[2].setMaxValue(mDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            mPickers[2].setValue(mDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    private void readWheels() {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null && i != 2) {
                int v = mPickers[i].getValue();
                c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? v - 1 : v);
            }
        }
        int day = mPickers[2] != null ? mPickers[2].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampToRange(c);
        mDate.setTime(c.getTime());
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null && i != 2) {
                mPickers[i].setValue(value(i));
            }
        }
        fitDays();
    }

    private void clampToRange(Calendar c) {
        if (mStart != null && c.before(mStart)) {
            c.setTime(mStart.getTime());
        }
        if (mEnd != null && c.after(mEnd)) {
            c.setTime(mEnd.getTime());
        }
    }

    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        mDate.setTime(date.getTime());
        clampToRange(mDate);
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null) {
                mPickers[i].setValue(value(i));
            }
        }
        readWheels();
    }

    /** The date the wheels show. */
    public Date getData() {
        readWheels();
        return mDate.getTime();
    }

    @Override
    void returnData(View v) {
        if (mListener != null) {
            mListener.onTimeSelect(getData(), v);
        }
    }
}
