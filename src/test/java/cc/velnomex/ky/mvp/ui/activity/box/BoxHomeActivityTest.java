// Daily blind box: the day's draws are counted, a picked box is drawn at random and its practice page opens; with no draws left nothing is drawn; after a failed draw another box can be picked.
package cc.velnomex.ky.mvp.ui.activity.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.Shots;

import com.dalnotra.kotlin.http.HttpProvider;
import com.dalnotra.kotlin.utils.CommonLibrary;
import com.kotlin.net.Urls;

import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test logs in with token "t1", starts a local JobServer with canned answers, builds
 * BoxHomeActivity, and then drives it through its views and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxHomeActivityTest {
    /**
     * Runs after every test, so login data, the stored box info and the cached HTTP client do not
     * carry into the next test, even when the test ends early on a failed assertion.
     */
    @After
    public void logOut() throws ReflectiveOperationException {
        LoginModule.INSTANCE.releaseLoginData();
        SPUtils.INSTANCE.clear("box_info");
        // With null the common library's baseUrl keeps its value, but retrofit and apiService are
        // still cleared, so the next test builds them again from the address it sets.
        pointCommonLibraryAt(null);
    }

    /** The common library's server is given once by the app, and its Retrofit is kept for the JVM. */
    private static void pointCommonLibraryAt(String url) throws ReflectiveOperationException {
        // Retrofit and apiService are cleared in both cases, so the HttpProvider singleton builds
        // them anew from whatever baseUrl now holds instead of reusing the previous test's server.
        if (url != null) set(CommonLibrary.getInstance(), "baseUrl", url);
        set(HttpProvider.getInstance(), "retrofit", null);
        set(HttpProvider.getInstance(), "apiService", null);
    }

    /**
     * Writes a field through reflection, private ones included. getDeclaredField looks only at the
     * runtime class of the target and not at its superclasses, so the name must be declared on
     * that class itself.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void pickedBoxIsDrawnAndItsPracticeOpens() throws Exception {
        // The token is both cached for login and set on UserUtils, so the screen treats the user
        // as logged in.
        LoginCacheUtils.INSTANCE.cacheToken("t1");
        UserUtils.INSTANCE.setToken("t1");
        // try-with-resources closes the JobServer when the test ends.
        try (JobServer server = new JobServer()) {
            // BASE_URL is read only after the JobServer has been created, so whatever address is
            // in BASE_URL at that point is the one the common library uses.
            pointCommonLibraryAt(Urls.Companion.getBASE_URL());
            // The counter shows draws used out of the maximum: left_count 2 of max_count 3 gives 3
            // − 2 = 1, so the screen reads "1/3".
            server.answer("plan/box", "{\"status\":\"success\",\"result\":{\"left_count\":2,\"max_count\":3}}");
            server.answer("plan/box/random", "{\"status\":\"success\",\"result\":{\"id\":88,\"box_id\":4,"
                    + "\"create_time\":1,\"user_id\":5,\"is_follow\":false,\"is_finish\":false,\"box\":{}}}");
            BoxHomeActivity activity = Robolectric.buildActivity(BoxHomeActivity.class).setup().get();
            // Waiting for the text to read "1/3" shows that the box answer arrived and was shown
            // before any box is picked.
            JobServer.runUntil(() -> "1/3".contentEquals(activity.getTvCount().getText()));
            assertEquals("1/3", activity.getTvCount().getText().toString());
            Shots.save(activity, "BoxHomeActivityTest");

            // Tapping V5 picks a box. Its draw request carries index=4, which the check below
            // looks for.
            activity.getV5().performClick();
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can
            // still take it below.
            JobServer.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // On failure the message lists every request the server received.
            assertNotNull(server.requests.toString(), server.request("/plan/box/random?index=4"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals("cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", next.getComponent().getClassName());
            assertEquals(Constant.INSTANCE.getH5_BOX_PRACTICE(), next.getStringExtra("url"));
            // The order id 88 from the draw answer is saved as JSON under the "box_info"
            // preference, which is why logOut clears that key.
            assertEquals(88, new JSONObject(SPUtils.INSTANCE.getString("box_info", "")).getInt("orderId"));
        }
    }

    @Test
    public void aFailedDrawGivesTheCardsBackForAnotherPick() throws Exception {
        LoginCacheUtils.INSTANCE.cacheToken("t1");
        UserUtils.INSTANCE.setToken("t1");
        try (JobServer server = new JobServer()) {
            pointCommonLibraryAt(Urls.Companion.getBASE_URL());
            server.answer("plan/box", "{\"status\":\"success\",\"result\":{\"left_count\":2,\"max_count\":3}}");
            // The draw is answered with status "error", so no practice page should open and the
            // cards must take taps again.
            server.answer("plan/box/random", "{\"status\":\"error\",\"result\":{\"error_code\":10001,\"error_msg\":\"busy\"}}");
            BoxHomeActivity activity = Robolectric.buildActivity(BoxHomeActivity.class).setup().get();
            JobServer.runUntil(() -> "1/3".contentEquals(activity.getTvCount().getText()));
            activity.getV5().performClick();
            // the card turns till the draw's answer comes; its frames run a few at a time (idling would run them on and on)
            for (int i = 0; i < 50 && !activity.getV2().hasOnClickListeners(); i++) {
                Thread.sleep(100);
                for (int frame = 0; frame < 20; frame++) shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // The draw from V5 has been sent by this point, even though it failed.
            assertNotNull(server.request("/plan/box/random?index=4"));
            assertTrue("the cards take no tap after a failed draw", activity.getV2().hasOnClickListeners());
            Thread.sleep(800); // a card takes one tap in 800 ms
            // The card picked this time is V2, and its draw carries index=1 instead of 4.
            activity.getV2().performClick();
            JobServer.runUntil(() -> server.request("/plan/box/random?index=1") != null);
            assertNotNull("no card can be picked after a failed draw", server.request("/plan/box/random?index=1"));
        }
    }

    @Test
    public void noDrawIsMadeWhenTheDaysDrawsAreUsedUp() throws Exception {
        LoginCacheUtils.INSTANCE.cacheToken("t1");
        UserUtils.INSTANCE.setToken("t1");
        try (JobServer server = new JobServer()) {
            pointCommonLibraryAt(Urls.Companion.getBASE_URL());
            // left_count 0 of 3 means all draws are used: 3 − 0 = 3, so the counter reads "3/3".
            server.answer("plan/box", "{\"status\":\"success\",\"result\":{\"left_count\":0,\"max_count\":3}}");
            BoxHomeActivity activity = Robolectric.buildActivity(BoxHomeActivity.class).setup().get();
            JobServer.runUntil(() -> "3/3".contentEquals(activity.getTvCount().getText()));
            assertEquals("3/3", activity.getTvCount().getText().toString());

            activity.getV5().performClick();
            // The real-time sleep gives any background request a chance to start, and
            // idleMainLooper then runs whatever it posted, so the null checks below are not
            // settled too early.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            assertNull(server.request("/plan/box/random"));
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The app's toast uses a custom view, so its text is read from the TextView with id
            // textview inside it and not from the toast itself.
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.kotlin.net.R.id.textview);
            assertEquals("今日抽取次数已用完，明天再来吧～", toast.getText().toString());
        }
    }
}
