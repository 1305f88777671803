package com.yhao.floatwindow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @Test
    public void showsOnlyWithTheOverlayPermissionAndIsFoundByTag() {
        Application app = RuntimeEnvironment.getApplication();
        final boolean[] permission = {true};
        View view = new View(app);
        FloatWindow.with(app)
                .setView(view)
                .setWidth(100)
                .setHeight(100)
                .setCountStartAct(1)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                        permission[0] = true;
                    }

                    @Override
                    public void onFail() {
                        permission[0] = false;
                    }
                })
                .setTag("test")
                .build();

        ShadowSettings.setCanDrawOverlays(false);
        FloatWindow.get("test").show();
        assertFalse(permission[0]);
        assertFalse(FloatWindow.get("test").isShowing());

        ShadowSettings.setCanDrawOverlays(true);
        FloatWindow.get("test").show();
        ShadowLooper.idleMainLooper();
        assertTrue(FloatWindow.get("test").isShowing());
        assertTrue(view.isAttachedToWindow());

        FloatWindow.destroy("test");
        ShadowLooper.idleMainLooper();
        assertNull(FloatWindow.get("test"));
        assertFalse(view.isAttachedToWindow());
    }
}
