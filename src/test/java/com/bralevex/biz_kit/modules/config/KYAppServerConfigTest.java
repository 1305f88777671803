// The app's server config on the stand-in: KYAppServerConfig reads it (version, pay methods, call times) and keeps it,
// with no error toast on the screen that asked.
package com.bralevex.biz_kit.modules.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cc.velnomex.kymeditation.StandInRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class KYAppServerConfigTest {

    @Test
    public void theServersConfigIsReadAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // try-with-resources closes the run at the end of each test, even when an assertion fails.
        try (StandInRun run = new StandInRun("jobs/AppConfig")) {
            AtomicBoolean kept = new AtomicBoolean();
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE. It sets the flag that runUntil waits on.
            KYAppServerConfig.INSTANCE.loadConfig(app, () -> {
                kept.set(true);
                return kotlin.Unit.INSTANCE;
            });
            StandInRun.runUntil(kept::get);
            // getLatestToast is null only if no toast was shown. The message carries the toast's
            // text, so a failure shows what was reported.
            assertNull("a toast: " + ShadowToast.getTextOfLatestToast(), ShadowToast.getLatestToast());
            assertEquals("08:00", KYAppServerConfig.INSTANCE.getAppConfig().getChat().getCallTimeBean().getStart());
        }
    }

    @Test
    public void aNewerServerConfigReplacesAnOlderKeptOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A kept config with version "0" is written first, under the file name the config object
        // uses in the app's files directory, so the server's newer config has something to
        // replace.
        File kept = new File(app.getFilesDir(), KYAppServerConfig.INSTANCE.getFileName());
        Files.write(kept.toPath(), "{\"version\": \"0\"}".getBytes());
        try (StandInRun run = new StandInRun("jobs/AppConfig")) {
            AtomicBoolean applied = new AtomicBoolean();
            KYAppServerConfig.INSTANCE.loadConfig(app, () -> {
                applied.set(true);
                return kotlin.Unit.INSTANCE;
            });
            StandInRun.runUntil(applied::get);
            assertEquals("08:00", KYAppServerConfig.INSTANCE.getAppConfig().getChat().getCallTimeBean().getStart());
            // The file on disk is rewritten with the server's config, which is seen from the call
            // start time now in it.
            assertTrue(new String(Files.readAllBytes(kept.toPath())).contains("08:00"));
        }
    }
}
