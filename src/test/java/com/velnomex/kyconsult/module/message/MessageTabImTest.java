// Jobs 109 and N4: logged in on the stand-in, the message tab shows IM as connected (the login answer's IM signature is
// the one the IM service takes), and a counsellor's message that comes in through IM shows its push window with her name.
package com.velnomex.kyconsult.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.message.im.IMManager;
import com.velnomex.kyconsult.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MessageTabImTest {

    /** The windows added over the activities (the push windows), as Android's window manager holds them. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            return (List<View>) global.getMethod("getWindowViews").invoke(instance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean windowShows(String text) {
        for (View v : windows()) {
            if (Shots.shows(v, text)) return true;
        }
        return false;
    }

    @Test
    public void imConnectsAndACounsellorsMessageShowsItsPushWindow() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MessageTabIm")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900000001");
            StandInRun.runUntil(IMManager.INSTANCE::imStatusLogined);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MessageFragment tab = new MessageFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            StandInRun.settle(10);
            assertEquals("the not-connected banner", View.GONE, tab.requireView().findViewById(R.id.ll_status).getVisibility());

            // the counsellor Maple Light (2002) writes to River Stone (2001) through the IM service
            run.server.im("2002", "2001", null, "How did you sleep last night?", null, "{\"appKey\":\"ly\"}");
            StandInRun.runUntil(() -> windowShows("How did you sleep last night?"));
            assertTrue("the push window names her", windowShows("Maple Light"));
        }
    }
}
