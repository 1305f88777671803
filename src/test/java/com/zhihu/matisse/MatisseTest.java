package com.zhihu.matisse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MatisseTest {

    @Test
    public void returnsWhatThePickerPicked() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Matisse.from(caller).choose(MimeType.ofImage(), false).maxSelectable(1).forResult(3);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MatisseActivity.class.getName(), started.getComponent().getClassName());

        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, started).setup().get();
        ShadowActivity shadow = shadowOf(picker);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Intent data = new Intent().setData(Uri.parse("file:///sdcard/a.jpg"));
        shadow.receiveResult(pick, Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(Collections.singletonList("/sdcard/a.jpg"), Matisse.obtainPathResult(result));
        assertEquals(Collections.singletonList(Uri.parse("file:///sdcard/a.jpg")), Matisse.obtainResult(result));
    }
}
