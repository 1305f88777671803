package com.lzf.easyfloat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyFloatTest {

    @Test
    public void showsInTheCurrentActivityUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        EasyFloat.with(activity)
                .setLayout(view)
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setSidePattern(SidePattern.TOP)
                .setDragEnable(false)
                .setMatchParent(true, false)
                .setTag("QA")
                .show();
        assertTrue(EasyFloat.isShow("QA"));
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertSame(content, view.getParent());

        EasyFloat.dismiss("QA", false);
        assertFalse(EasyFloat.isShow("QA"));
        assertFalse(view.getParent() != null);
    }
}
