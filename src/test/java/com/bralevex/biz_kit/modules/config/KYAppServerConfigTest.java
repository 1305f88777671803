// The app's server config on the stand-in: KYAppServerConfig reads it (version, pay methods, call times) and keeps it,
// with no error toast on the screen that asked.
package com.bralevex.biz_kit.modules.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cc.velnomex.kymeditation.StandInRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class KYAppServerConfigTest {

    @Test
    public void theServersConfigIsReadAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInRun run = new StandInRun("jobs/AppConfig")) {
            AtomicBoolean kept = new AtomicBoolean();
            KYAppServerConfig.INSTANCE.loadConfig(app, () -> {
                kept.set(true);
                return kotlin.Unit.INSTANCE;
            });
            StandInRun.runUntil(kept::get);
            assertNull("a toast: " + ShadowToast.getTextOfLatestToast(), ShadowToast.getLatestToast());
            assertEquals("08:00", KYAppServerConfig.INSTANCE.getAppConfig().getChat().getCallTimeBean().getStart());
        }
    }
}
