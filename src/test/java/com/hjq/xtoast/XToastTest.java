package com.hjq.xtoast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class XToastTest {

    @Test
    public void showsOverTheActivityReportsTapsAndTimesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView content = new TextView(activity);
        final int[] clicks = {0};
        XToast<?> toast = new XToast<>(activity)
                .setContentView(content)
                .setDuration(3000)
                .setOnClickListener(new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> t, View view) {
                        clicks[0]++;
                    }
                });
        toast.show();
        ShadowLooper.idleMainLooper();
        assertTrue(toast.isShow());
        assertTrue(content.isAttachedToWindow());

        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, clicks[0]);

        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(toast.isShow());
    }
}
