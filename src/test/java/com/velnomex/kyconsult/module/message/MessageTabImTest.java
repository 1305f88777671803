// Logged in on the stand-in, the message tab shows IM as connected (the login answer's IM signature is
// the one the IM service takes), and a counsellor's message that comes in through IM shows its push window with her name;
// one tap on the window opens one chat.
package com.velnomex.kyconsult.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.kotlin.login.LoginModule;
import com.message.im.IMManager;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.chat.activity.ConsultChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Windows are read from Android's window manager, because the push windows are added over the
 * activities and not inside them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MessageTabImTest {

    /** The windows added over the activities (the push windows), as Android's window manager holds them. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        // WindowManagerGlobal is a hidden class, so both getInstance and getWindowViews are
        // reached by reflection; any reflective failure becomes an AssertionError that fails the
        // test.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            return (List<View>) global.getMethod("getWindowViews").invoke(instance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True as soon as any window's view tree shows the text; false when no window does.
     */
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
            run.logIn("13900000035");
            // The account id addresses the IM message sent to this user below.
            String me = LoginModule.INSTANCE.currentAccount().getId();
            // Waits until IM reports it is logged in, before the tab is shown or a message is
            // sent.
            StandInRun.runUntil(IMManager.INSTANCE::imStatusLogined);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MessageFragment tab = new MessageFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            // settle gives the fragment time to read the IM status before the banner is checked.
            StandInRun.settle(10);
            // ll_status gone means the tab shows no not-connected banner.
            assertEquals("the not-connected banner", View.GONE, tab.requireView().findViewById(R.id.ll_status).getVisibility());

            // the counsellor Maple Light (2002) writes to the user through the IM service
            run.server.im("2002", me, null, "How did you sleep last night?", null, "{\"appKey\":\"ly\"}");
            // The push window is awaited by its text, and then checked for the sender's name.
            StandInRun.runUntil(() -> windowShows("How did you sleep last night?"));
            assertTrue("the push window names her", windowShows("Maple Light"));
        }
    }

    @Test
    public void oneTapOnThePushWindowOpensOneChat() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MessagePushTap")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13939500003");
            String me = LoginModule.INSTANCE.currentAccount().getId();
            StandInRun.runUntil(IMManager.INSTANCE::imStatusLogined);
            // A plain activity is put in front so the push window has one to appear over.
            run.show(new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
            run.server.im("2002", me, null, "Shall we go on tomorrow?", null, "{\"appKey\":\"ly\"}");
            StandInRun.runUntil(() -> windowShows("Shall we go on tomorrow?"));
            // Keeps the last window showing the message, which is the one the tap goes to.
            View window = null;
            for (View v : windows()) {
                if (Shots.shows(v, "Shall we go on tomorrow?")) window = v;
            }
            // A down and an up 50 ms apart at the same point (20, 20) form one tap on the window.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0));
            StandInRun.settle(3);
            Application app = RuntimeEnvironment.getApplication();
            int chats = 0;
            // Drains every started intent and counts only those naming ConsultChatActivity, so a
            // second chat opened by the same tap would make the count 2.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(ConsultChatActivity.class.getName())) chats++;
            }
            assertEquals("chats opened by one tap", 1, chats);
        }
    }
}
