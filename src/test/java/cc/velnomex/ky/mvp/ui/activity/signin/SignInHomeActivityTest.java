// Daily sign-in: the day's question deals its answers onto the cards, a picked card is saved and the day's quote card shows; once signed, the quote card shows at once.
package cc.velnomex.ky.mvp.ui.activity.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.Shots;

import com.dalnotra.kotlin.http.HttpProvider;
import com.dalnotra.kotlin.utils.CommonLibrary;
import com.kotlin.net.Urls;
import cc.velnomex.ky.R;

import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.widget.IVTVSignView;
import com.kotlin.login.LoginModule;
import com.kotlin.login.data.UserAlias;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Drives the daily sign-in activity against a local JobServer that answers the daily endpoint with
 * fixed JSON. Each test first sets a token, and two of the tests also cache a user alias. Each
 * test then points the common library at the app's base URL through reflection and clears its
 * cached Retrofit and service fields. The first answer has an empty id and two options, so a card
 * must be picked and a POST is checked. The other two answers have a non-empty id and no options,
 * so the quote card is checked straight away. After each test, login data is released and the
 * cached client fields are cleared again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInHomeActivityTest {
    /**
     * This runs after every test so that login state and the library's cached client fields do not
     * carry into the next test in the same JVM.
     */
    @After
    public void logOut() throws ReflectiveOperationException {
        LoginModule.INSTANCE.releaseLoginData();
        pointCommonLibraryAt(null);
    }

    /** The common library's server is given once by the app, and its Retrofit is kept for the JVM. */
    private static void pointCommonLibraryAt(String url) throws ReflectiveOperationException {
        // A null url keeps whatever baseUrl was last set. In either case retrofit and apiService
        // are nulled, so no client made for an earlier address is kept.
        if (url != null) set(CommonLibrary.getInstance(), "baseUrl", url);
        set(HttpProvider.getInstance(), "retrofit", null);
        set(HttpProvider.getInstance(), "apiService", null);
    }

    /**
     * getDeclaredField looks only at the target's own runtime class, not its superclasses. A field
     * inherited from a parent throws NoSuchFieldException, while a private field is reached
     * through setAccessible.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void pickedAnswerIsSavedAndTheQuoteCardShows() throws Exception {
        UserUtils.INSTANCE.setToken("t1");
        // The alias carries id 5, matching the user_id in the answer, and the name Ann, which the
        // card's tvName is checked against later.
        LoginModule.INSTANCE.setUserAlias(new UserAlias("5", null, "5", "Ann", "", null, null, null, null,
                null, null, null, null, null, null, null, true, null, null, null));
        try (JobServer server = new JobServer()) {
            pointCommonLibraryAt(Urls.Companion.getBASE_URL());
            // An empty id with two options gives the page a question to answer. The store's title
            // and summary fill the quote card only after the pick.
            server.answer("together/user/daily", "{\"status\":\"success\",\"result\":{\"id\":\"\",\"user_id\":\"5\","
                    + "\"date\":\"2026-12-15\",\"question\":{\"id\":1,\"question\":\"今天心情如何\","
                    + "\"options\":[{\"title\":\"平静\"},{\"title\":\"疲惫\"}]},"
                    + "\"store\":{\"image\":\"\",\"summary\":\"好好休息\",\"title\":\"晚安吧\"}}}");
            Activity activity = Robolectric.buildActivity(SignInHomeActivity.class).setup().get();
            TextView question = activity.findViewById(R.id.tvSub);
            // The question text reaching tvSub shows the daily answer has been applied, so the
            // option cards are read only after this wait.
            JobServer.runUntil(() -> "今天心情如何".contentEquals(question.getText()));
            IVTVSignView second = activity.findViewById(R.id.v2);
            assertEquals("平静", ((IVTVSignView) activity.findViewById(R.id.v1)).getTv().getText().toString());
            assertEquals("疲惫", second.getTv().getText().toString());

            // The second card is picked so that the saved answer must be its title, which differs
            // from the first card's.
            second.performClick();
            // tvDay exists only once the quote card is in the layout, so waiting for it also waits
            // for the pick to be handled.
            JobServer.runUntil(() -> activity.findViewById(R.id.tvDay) != null);
            String saved = server.request("POST /together/user/daily");
            // If the request was not recorded, the failure message lists every request that was.
            assertNotNull(server.requests.toString(), saved);
            // Parsing starts at the first brace, which skips whatever comes before the JSON body
            // in the recorded line.
            JSONObject body = new JSONObject(saved.substring(saved.indexOf('{')));
            assertEquals("疲惫", body.getJSONObject("question").getString("answer"));
            assertEquals("今天心情如何", body.getJSONObject("question").getString("question"));

            View card = activity.findViewById(R.id.sv);
            assertNotNull(card);
            // For the three-character title, tv3 shows its first character and tv1 its last. In
            // the one-character case below, tv1 shows the only character and tv2 is gone.
            assertEquals("晚", ((TextView) activity.findViewById(R.id.tv3)).getText().toString());
            assertEquals("吧", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
            // The day-of-month part of the answer's date field becomes tvDay.
            assertEquals("15", ((TextView) activity.findViewById(R.id.tvDay)).getText().toString());
            assertEquals("Ann", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
            // tvSub also names the question's view outside the card, so the summary is looked up
            // inside msv.
            assertEquals("好好休息", ((TextView) activity.findViewById(R.id.msv).findViewById(R.id.tvSub)).getText().toString());
            Shots.save(activity, "SignInHomeActivityTest");
        }
    }

    @Test
    public void aDayAlreadySignedShowsItsQuoteCardAtOnce() throws Exception {
        UserUtils.INSTANCE.setToken("t1");
        LoginModule.INSTANCE.setUserAlias(new UserAlias("5", null, "5", "Ann", "", null, null, null, null,
                null, null, null, null, null, null, null, true, null, null, null));
        try (JobServer server = new JobServer()) {
            pointCommonLibraryAt(Urls.Companion.getBASE_URL());
            server.answer("together/user/daily", "{\"status\":\"success\",\"result\":{\"id\":\"d1\",\"user_id\":\"5\","
                    + "\"date\":\"2026-12-14\",\"question\":{\"id\":1,\"question\":\"今天心情如何\",\"options\":[]},"
                    + "\"store\":{\"image\":\"\",\"summary\":\"好好休息\",\"title\":\"安\"}}}");
            Activity activity = Robolectric.buildActivity(SignInHomeActivity.class).setup().get();
            JobServer.runUntil(() -> activity.findViewById(R.id.tvDay) != null);
            assertEquals("14", ((TextView) activity.findViewById(R.id.tvDay)).getText().toString());
            assertEquals("安", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
            // With a single character there is nothing for tv2, so it is hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.tv2).getVisibility());
            // A null for the bare POST prefix means the page only read the day and saved nothing.
            assertNull(server.request("POST "));
        }
    }

    @Test
    public void theQuoteCardShowsWithNoUserCached() throws Exception {
        // No alias is cached in this test, and logOut releases any alias left from another test.
        // The card must still draw, with an empty name.
        UserUtils.INSTANCE.setToken("t1");
        try (JobServer server = new JobServer()) {
            pointCommonLibraryAt(Urls.Companion.getBASE_URL());
            server.answer("together/user/daily", "{\"status\":\"success\",\"result\":{\"id\":\"d1\",\"user_id\":\"5\","
                    + "\"date\":\"2026-12-14\",\"question\":{\"id\":1,\"question\":\"今天心情如何\",\"options\":[]},"
                    + "\"store\":{\"image\":\"\",\"summary\":\"好好休息\",\"title\":\"安\"}}}");
            Activity activity = Robolectric.buildActivity(SignInHomeActivity.class).setup().get();
            JobServer.runUntil(() -> activity.findViewById(R.id.tvDay) != null);
            assertEquals("14", ((TextView) activity.findViewById(R.id.tvDay)).getText().toString());
            assertEquals("", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        }
    }
}
