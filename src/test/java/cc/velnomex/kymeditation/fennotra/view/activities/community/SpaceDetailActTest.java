// Open a space (route SpaceDetailAct) and join it.
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.dalnotra.kotlin.user.UserUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.network.NetApi;

/**
 * Each test here runs against a local HTTP server that serve starts on a free port, with the app's
 * hosts pointed at it; stop puts the saved NetApi hosts back. The page therefore loads its data
 * from SPACE and the canned answers below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceDetailActTest {
    /**
     * The answer to GET …/space/5. The id 5 matches the "id" extra the test passes. Because
     * is_star is false, the page opens not yet joined. The empty star_users and subjects keep the
     * page's lists empty.
     */
    private static final String SPACE = "{\"status\":\"success\",\"result\":{\"id\":5,\"title\":\"夜猫子\",\"status\":1,"
            + "\"is_star\":false,\"summary\":\"晚睡的人\",\"star_count\":12,\"member_name\":\"猫友\",\"star_color\":\"#E79B4F\","
            + "\"head_image\":\"\",\"star_users\":[],\"subjects\":[]}}";
    /**
     * Each entry maps "METHOD path" to that request's body. The map is concurrent because the
     * server thread writes while the test thread reads. A second request with the same method and
     * path overwrites the first body, so only the latest body is kept.
     */
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private HttpServer server;
    private String universal;
    private String community;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        // The real port is read back when the hosts are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The suffix tests are exclusive: "/space/5/star" does not end with "/space/5". A
            // detail load and a join therefore get different answers, and every other path (list
            // loads, for example) gets an empty page with scroll_id "s1".
            String answer = path.endsWith("/space/5") ? SPACE
                    : path.endsWith("/space/5/star") ? "{\"status\":\"success\",\"result\":true}"
                    : "{\"status\":\"success\",\"result\":{\"scroll_id\":\"s1\",\"items\":[]}}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // The request is recorded only after the answer has been written. Seeing a key
            // therefore does not mean the app has handled the reply, so the waits also check the
            // UI.
            requests.put(exchange.getRequestMethod() + " " + path, body);
        });
        server.start();
        // Both hosts are read before they are overwritten, so stop can restore them.
        universal = NetApi.UNIVERSAL_HOST;
        community = NetApi.COMMUNITY_HOST;
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        NetApi.UNIVERSAL_HOST = here + "universal/";
        NetApi.COMMUNITY_HOST = here + "community/";
        com.kotlin.net.Urls.Companion.setBASE_URL(here);
        com.kotlin.net.Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        // A logged-in user: joining asks for a login first.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("3");
        LoginCacheUtils.INSTANCE.cacheToken("tk");
        UserUtils.INSTANCE.setToken("tk");
    }

    @After
    public void stop() {
        server.stop(0);
        NetApi.UNIVERSAL_HOST = universal;
        NetApi.COMMUNITY_HOST = community;
        LoginModule.INSTANCE.releaseLoginData();
    }

    /**
     * Polls at most 100 rounds. Each round sleeps 50 ms of real time so the server thread can
     * answer, then advances the main looper by 100 ms so posted callbacks run. That gives about 5
     * s of real time at most. A timeout returns silently, so the assert that follows reports the
     * failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void joiningTheSpaceStarsItAndShowsJoined() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpaceDetailAct.class).putExtra("id", "5");
        // setup() takes the activity through create, start and resume, so its views exist before
        // any lookup.
        SpaceDetailAct act = Robolectric.buildActivity(SpaceDetailAct.class, intent).setup().get();
        // Runs the tasks posted during setup, which includes starting the detail request.
        shadowOf(Looper.getMainLooper()).idle();
        // The null check guards the case where tvName is not in the view tree yet.
        await(() -> act.findViewById(R.id.tvName) != null && "夜猫子".contentEquals(((TextView) act.findViewById(R.id.tvName)).getText()));
        assertTrue(requests.toString(), requests.containsKey("GET /community/space/5"));
        assertEquals("夜猫子", ((TextView) act.findViewById(R.id.tvName)).getText().toString());
        Shots.save(act, "SpaceDetailActTest");

        // The click goes to vFollowHead. The wait needs both the recorded POST and the "已加入" text,
        // because the request is logged before the UI has reacted.
        act.findViewById(R.id.vFollowHead).performClick();
        await(() -> requests.containsKey("POST /community/space/5/star") && shows(act, "已加入"));
        // The join's POST body is JSON whose "status" field is 1.
        assertEquals(1, new JSONObject(requests.get("POST /community/space/5/star")).getInt("status"));
        assertTrue(shows(act, "已加入"));
    }

    /**
     * Looks in vFollowHead and its children for any view whose text contains the given text.
     * FIND_VIEWS_WITH_TEXT matches case-insensitively on contained text, so a partial label also
     * counts.
     */
    private static boolean shows(SpaceDetailAct act, String text) {
        android.view.View follow = act.findViewById(R.id.vFollowHead);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        follow.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
