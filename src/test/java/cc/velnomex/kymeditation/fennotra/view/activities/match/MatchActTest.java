// Anonymous voice matching (MatchAct: match/voice/always-info, the pledge dialog, then POST match/voice/matchnew;
// MatchActivity's voice/match carries the chosen filters and page).
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.chats.presenter.MatchPresenter;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.fragments.MatchFragment;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.network.NetApi;
import com.kotlin.login.LoginCacheUtils;

/**
 * Each test gets its own loopback HttpServer from answerOnThisMachine, with NetApi.MATCH_HOST
 * saved and redirected to it. requests collects every exchange as "METHOD path?rawQuery body", and
 * the tests search it by prefix.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchActTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * This holds the MATCH_HOST value from before setup, so stop() can restore it.
     */
    private String matchHost;

    @Before
    public void answerOnThisMachine() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getRawQuery keeps percent-encoding, and "?null" is logged when there is no query.
            // The body follows after one space, which is why a prefix such as "POST
            // /match/voice/match?id=31 " ending in a space pins the whole query.
            requests.add(exchange.getRequestMethod() + " " + path + "?" + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // always-info returns window id 31, which the matchnew request must carry, and an
            // interval from 0 to Integer.MAX_VALUE. The first test relies on that interval to find
            // the window open. recommend returns user 5, whose id later appears in the star path,
            // and star returns true.
            String result = path.endsWith("voice/always-info")
                    ? "{\"id\":31,\"tip\":\"soon\",\"float_tip\":[{\"desc\":\"someone listens\"}],\"template\":[{\"title\":\"How was today?\"}],"
                      + "\"interval\":{\"btime\":0,\"etime\":" + Integer.MAX_VALUE + "},\"user\":{\"voice_notify\":false}}"
                    : path.endsWith("/recommend") ? "{\"id\":5,\"nickname\":\"Ann\",\"left_match_count\":0,\"match_count\":5}"
                    : path.endsWith("/star") ? "true" : "{}";
            byte[] bytes = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            // The response is declared JSON so the client parses the success envelope.
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        matchHost = NetApi.MATCH_HOST;
        NetApi.MATCH_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/match/";
    }

    @After
    public void stop() {
        server.stop(0);
        // Restoring the host and removing the stored pledge flag make the next test start from a
        // pledge not yet shown.
        NetApi.MATCH_HOST = matchHost;
        // The first tap stores that the pledge was shown.
        SPreferencesUtils.removeByUserKey(Params.yue_shi_gong_yue);
    }

    /**
     * Runs ten rounds of 100 ms real sleep followed by idle(), about 1 s in all. Unlike idleFor,
     * idle() runs only main-thread tasks already due and does not move the looper clock.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Matches by prefix, so "METHOD path" is enough and any query or body may follow.
     */
    private boolean sent(String what) {
        for (String r : requests) if (r.startsWith(what)) return true;
        return false;
    }

    @Test
    public void anOpenWindowLetsTheUserStartAVoiceMatch() throws InterruptedException {
        // Permissions are granted before setup so the activity's checks pass when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.INTERNET);
        ActivityController<MatchAct> controller = Robolectric.buildActivity(MatchAct.class).setup();
        MatchAct match = controller.get();
        // Polls up to 30 settles, about 30 s, for the always-info request. The extra settle lets
        // its reply reach the views.
        for (int i = 0; i < 30 && !sent("GET /match/voice/always-info"); i++) settle();
        settle();
        assertEquals("the match window is not open; requests: " + requests,
                View.VISIBLE, match.findViewById(R.id.llToast).getVisibility());
                Shots.save(match, "MatchActTest");

        View start = match.findViewById(R.id.llQSu);
        // The first tap goes through the pledge step. Two settles let that finish, and the second
        // tap asks for the match.
        start.performClick();
        settle();
        settle();
        start.performClick();
        for (int i = 0; i < 30 && !sent("POST /match/voice/matchnew"); i++) settle();
        assertTrue("no match asked; requests: " + requests, sent("POST /match/voice/matchnew"));
        // The window id 31 from always-info must be sent as the matchnew query.
        assertTrue(requests.toString(), requests.toString().contains("matchnew?id=31"));
        TextView hint = match.findViewById(R.id.tvHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The activity is driven through pause, stop and destroy, and its teardown work is settled
        // before @After stops the server.
        controller.pause().stop().destroy();
        settle();
    }

    /** Tapping 关注 on the shown recommendation follows that user and the button turns to 已关注. */
    @Test
    public void theFollowButtonFollowsTheShownRecommendation() throws InterruptedException {
        // Alias 12 is cached, and the MATCH_TAGS flag keyed by that alias is set before the
        // fragment is created.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("12");
        SPreferencesUtils.putBoolean(Params.MATCH_TAGS + "12", true);
        NetApi.UNIVERSAL_HOST = NetApi.MATCH_HOST.replace("match/", "universal/");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchFragment card = new MatchFragment();
        // commitNow attaches the fragment synchronously, so its views can be found right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        card.showLoading();
        TextView name = host.findViewById(R.id.tvName);
        for (int i = 0; i < 30 && !"Ann".contentEquals(name.getText()); i++) settle();
        host.findViewById(R.id.llFollow).performClick();
        // The star path carries id 5 from the recommend reply.
        for (int i = 0; i < 30 && !sent("POST /universal/community/user/5/star"); i++) settle();
        settle();
        assertEquals(requests.toString(), "已关注", ((TextView) host.findViewById(R.id.tvFollow)).getText().toString());
    }

    @Test
    public void aMatchSendsTheChosenFiltersAndPage() throws InterruptedException {
        // The match body must contain each of the seven values listed below. Both sex and type are
        // "2" here, so these checks cannot tell those two arguments apart.
        new MatchPresenter().doMatch("31", "30.5", "120.2", "2", "18", "30", "2", "3");
        for (int i = 0; i < 30 && !sent("POST /match/voice/match?"); i++) settle();
        // The trailing space pins the query to exactly id=31. orElse("") makes the assertions
        // below fail with the request log instead of throwing.
        String match = requests.stream().filter(r -> r.startsWith("POST /match/voice/match?id=31 ")).findFirst().orElse("");
        for (String param : new String[]{"\"sex\":\"2\"", "\"age_begin\":\"18\"", "\"age_end\":\"30\"",
                "\"type\":\"2\"", "\"page_index\":\"3\"", "\"lat\":\"30.5\"", "\"lon\":\"120.2\""}) {
            assertTrue(param + " not sent; requests: " + requests, match.contains(param));
        }
    }
}
