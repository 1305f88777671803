package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {

    @Test
    public void returnsTheDateOnTheWheelsWithinTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Date[] picked = {null};
        Calendar start = Calendar.getInstance();
        start.set(1900, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2020, 11, 31);
        TimePickerView picker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                picked[0] = date;
            }
        }).setRangDate(start, end)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        Calendar date = Calendar.getInstance();
        date.set(1995, 5, 15);
        picker.setDate(date);
        Calendar shown = Calendar.getInstance();
        shown.setTime(picker.getData());
        assertEquals(1995, shown.get(Calendar.YEAR));
        assertEquals(5, shown.get(Calendar.MONTH));
        assertEquals(15, shown.get(Calendar.DAY_OF_MONTH));

        Calendar late = Calendar.getInstance();
        late.set(2030, 0, 1);
        picker.setDate(late);
        shown.setTime(picker.getData());
        assertEquals(2020, shown.get(Calendar.YEAR));
        picker.show();
        picker.dismiss();
        assertEquals(null, picked[0]);
    }
}
