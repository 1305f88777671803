// A user's profile page opened from an avatar after the viewer's login shows the user, following and
// blocking them go out. (A counsellor's profile, on the stand-in: PersonalDetailCounsellorTest.)
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.utils.SPConstants;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.data.UserAlias;
import com.google.gson.Gson;
import com.message.im.IMManager;
import com.velnomex.lib_base.socket.SocketBinder;
import com.velnomex.bridge.router.RouterUtils;
import cc.velnomex.kymeditation.network.NetApi;
import com.kotlin.net.Urls;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the profile flow against a local HTTP server that answers from the answers map. The test
 * logs in, opens the profile by route, follows and blocks, and then checks the requests and bodies
 * that went out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDetailActivityTest {
    private HttpServer server;
    /**
     * Read once when the class is loaded, before serve changes it, so stop restores the value from
     * before the tests.
     */
    private static final String COMMUNITY_HOST = NetApi.COMMUNITY_HOST;
    /**
     * Saved the same way, so stop can put the websocket address back.
     */
    private static final String WS = AppConfig.INSTANCE.getWs();
    /**
     * requests, queries and bodies are appended together for each request, so the same index in
     * each list refers to the same request. The block check relies on this to find its body.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final List<String> queries = new CopyOnWriteArrayList<>();
    /** The local server's answer by the end of the request path, first match first. */
    private final java.util.Map<String, String> answers = new java.util.LinkedHashMap<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records each request before it answers. It runs on the server thread, hence
        // the copy-on-write lists.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            // getRawQuery is null when there is no query, and String.valueOf then stores the text
            // "null".
            queries.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The default for any path not in answers, such as the follow POST.
            String answer = "{\"status\":\"success\",\"result\":true}";
            String asked = path + "?" + exchange.getRequestURI().getRawQuery();
            // answers keeps insertion order, so the specific key must be put first. For example,
            // /user/getUserAliasInfo?aliasId=5 matches "/getUserAliasInfo?aliasId=5" through asked
            // and gets Sol, while aliasId=9 matches neither ending until "/getUserAliasInfo" and
            // gets Luna.
            for (java.util.Map.Entry<String, String> end : answers.entrySet()) {
                if (path.endsWith(end.getKey()) || asked.endsWith(end.getKey())) {
                    answer = end.getValue();
                    break;
                }
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // All base URLs point at the server root here. The community host gets /community/ after
        // it, which is why the follow and block paths start with /community/.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
        NetApi.COMMUNITY_HOST = here + "community/";
        // The websocket address is moved to the same local port under /ws. stop puts back the
        // value saved in WS.
        AppConfig.INSTANCE.setWs("ws://127.0.0.1:" + server.getAddress().getPort() + "/ws");
    }

    @After
    public void stop() {
        // The socket service and the IM session both follow the login made in the test. They are
        // shut down here, before the server stops.
        SocketBinder.Companion.getInstance().stopService(RuntimeEnvironment.getApplication());
        IMManager.INSTANCE.imLoginOut();
        server.stop(0);
        AppConfig.INSTANCE.setWs(WS);
        NetApi.COMMUNITY_HOST = COMMUNITY_HOST;
        LoginModule.INSTANCE.releaseLoginData();
        SPUtils.INSTANCE.clear("user_id");
        // The key is CACHE_USER_JSON with 5 appended, 5 being the viewer's alias id from the
        // login.
        SPUtils.INSTANCE.clear(SPConstants.CACHE_USER_JSON + 5);
        UserCache.getInstance().logout();
    }

    @Test
    public void showsTheUserFollowsAndBlocks() throws Exception {
        // Each test fills answers before the app makes any request, so the handler sees them from
        // the first call.
        answers.put("/getUserAliasInfo?aliasId=5", "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":"
                + "{\"id\":\"5\",\"userId\":\"u5\",\"name\":\"Sol\"}}");
        answers.put("/getUserAliasInfo", "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":"
                + "{\"id\":\"9\",\"userId\":\"u9\",\"name\":\"Luna\",\"sign\":\"calm\"}}");
        // Because is_stars is 0, the focus label starts unfollowed. fans_count is 3.
        answers.put("/user/home", "{\"status\":\"success\",\"result\":{\"id\":9,\"nickname\":\"Luna\",\"is_stars\":0,\"fans_count\":3}}");
        // The block answer. The toast check waits on this reply.
        answers.put("/user/black", "{\"status\":\"success\",\"result\":{}}");
        Application app = RuntimeEnvironment.getApplication();
        // The viewer logs in as user 5, as the login page hands its answer to App.
        ((App) app).login(new Gson().fromJson("{\"id\":\"5\",\"name\":\"Sol\"}", UserAlias.class), "tk5", "otk5");
        // Polls until the login finishes on its own: up to 50 rounds of 100 ms sleep plus 100 ms
        // of looper time, about 5 s. There is no assert on a timeout, so later checks fail
        // instead.
        for (int i = 0; i < 50 && LoginModule.INSTANCE.currentAccount() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // An avatar tap in a chat opens the profile by route.
        RouterUtils.INSTANCE.route("user/detail?id=9");
        // Under Robolectric the route only records the started Intent. It is taken here and built
        // by hand, with setup() bringing the page to resumed.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        PersonalDetailActivity page = Robolectric.buildActivity(PersonalDetailActivity.class, open).setup().get();
        TextView name = null;
        // Waits for the header name to exist and hold text. The lookup is repeated each round
        // because the profile fragment adds the header later.
        for (int i = 0; i < 50 && (name == null || name.getText().length() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            name = page.findViewById(R.id.userDetailCollapseHeaderName);
        }
        assertNotNull("no profile fragment", name);
        assertEquals("Luna", name.getText().toString());
        // requests holds paths only, so the alias lookup is checked without its query.
        assertTrue(requests.toString(), requests.contains("GET /user/getUserAliasInfo"));
        Shots.save(page, "PersonalDetailActivityTest");
        // Under the header, the user's tabs (posts, moods).
        ViewPager tabs = page.findViewById(R.id.userDetailViewPager);
        // A null adapter means the page stopped before building its tabs. At least 2 pages are
        // expected under the header.
        assertNotNull("the page stopped before its tabs", tabs.getAdapter());
        assertTrue(tabs.getAdapter().getCount() >= 2);

        TextView fans = page.findViewById(R.id.userDetailSubHeaderFansNum);
        // The focus container is clicked, and the label inside it is polled for "已关注".
        page.findViewById(R.id.userDetailSubHeaderFocusContainer).performClick();
        TextView focus = page.findViewById(R.id.userDetailSubHeaderFocusText);
        for (int i = 0; i < 50 && !"已关注".contentEquals(focus.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The follow posts to COMMUNITY_HOST with user 9 in the path and gets the default true
        // answer.
        assertTrue(requests.toString(), requests.contains("POST /community/user/9/star"));
        assertEquals("已关注", focus.getText().toString());

        // More, then block, then confirm.
        page.findViewById(R.id.userDetailRightTop).performClick();
        // layoutThree in the More dialog starts the block. Idling lets the confirm dialog show, so
        // getLatestDialog next returns the confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutThree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        // Waits for the block POST itself, not for a UI change.
        for (int i = 0; i < 50 && !requests.contains("POST /community/user/black"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(requests.toString(), requests.contains("POST /community/user/black"));
        // indexOf gives the first block request, and its body is read from the same index in
        // bodies.
        JSONObject block = new JSONObject(bodies.get(requests.indexOf("POST /community/user/black")));
        assertEquals("9", block.getString("user_id"));
        // The block body names user "9" and sends type 1.
        assertEquals(1, block.getInt("type"));
        // The toast appears only after the reply has been handled, so it is polled on its own.
        for (int i = 0; i < 50 && !"加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
