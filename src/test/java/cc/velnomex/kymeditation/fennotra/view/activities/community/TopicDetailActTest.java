// Follow a topic from its page (route /community/subject).
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalnotra.kotlin.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.network.NetApi;

/**
 * Runs the follow flow against a local HTTP server started in serve. stop resets the server, the
 * login, UNIVERSAL_HOST and the two SPUtils keys that the follow writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicDetailActTest {
    /**
     * Topic 21 matches the "id" extra the test passes. Because is_star is false, the follow label
     * starts as "关注".
     */
    private static final String DETAIL = "{\"status\":\"success\",\"result\":{\"id\":21,\"title\":\"失眠互助\","
            + "\"introduction\":\"睡不着的人在这里聊聊\",\"is_star\":false,\"topic_num\":3,\"uv\":\"40\",\"vote\":[],\"subjects\":[]}}";
    /**
     * Entries are "METHOD URI". getRequestURI keeps the query string, so the follow check can
     * match subject_id=21. The list is copy-on-write because the server thread appends while the
     * test reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String universal;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getPath drops the query, so POST /universal/community/subject/star?subject_id=21 is
            // matched by the "subject/star" suffix. The detail needs the full
            // "community/subject/21" suffix, and anything else gets an empty page.
            String answer = path.endsWith("community/subject/21") ? DETAIL
                    : path.endsWith("subject/star") ? "{\"status\":\"success\",\"result\":true}"
                    : "{\"status\":\"success\",\"result\":{\"scroll_id\":\"s1\",\"items\":[]}}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            // The request is logged after the reply is written, so the waits check UI text rather
            // than this list alone.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        });
        server.start();
        // Only UNIVERSAL_HOST is saved for restoring.
        universal = NetApi.UNIVERSAL_HOST;
        // A logged-in user: the like and follow buttons ask for a login first.
        com.dalnotra.kotlin.user.UserUtils.INSTANCE.setToken("tk");
        // here ends in "/". The universal host becomes …/universal/, and the base URLs are the
        // bare server root.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        NetApi.UNIVERSAL_HOST = here + "universal/";
        com.kotlin.net.Urls.Companion.setBASE_URL(here);
        com.kotlin.net.Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
        // Clears the token set in serve and the login data, so neither carries into other tests.
        com.dalnotra.kotlin.user.UserUtils.INSTANCE.clearAll();
        com.kotlin.login.LoginModule.INSTANCE.releaseLoginData();
        NetApi.UNIVERSAL_HOST = universal;
        // The follow stores TOPIC_FOLLOWED (checked at the end of the test), so both SPUtils keys
        // are reset here.
        SPUtils.INSTANCE.putBoolean("TOPIC_FOLLOWED", false);
        SPUtils.INSTANCE.putString("TOPIC_ID", "");
    }

    /**
     * Up to 100 rounds, each sleeping 50 ms of real time and then advancing the main looper by 100
     * ms. This is about 5 s at most, and a timeout falls through to the asserts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void followingTheTopicStarsItAndShowsFollowed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailAct.class).putExtra("id", "21");
        // setup() brings the activity to resumed, so the title and follow views can be looked up
        // straight away.
        TopicDetailAct act = Robolectric.buildActivity(TopicDetailAct.class, intent).setup().get();
        TextView title = act.findViewById(R.id.tvTitle);
        TextView follow = act.findViewById(R.id.tvFollow);
        await(() -> "失眠互助".contentEquals(title.getText()));
        // The detail arrives with the path /community/subject/21, with no /universal/ prefix, so
        // it came through the base URL rather than UNIVERSAL_HOST.
        assertTrue(requests.toString(), requests.contains("GET /community/subject/21"));
        assertEquals("失眠互助", title.getText().toString());
        assertEquals("关注", follow.getText().toString());
        Shots.save(act, "TopicDetailActTest");

        // Clicking llFollowSub, the container, changes the tvFollow label inside it. The wait is
        // on the label because the request is logged before the UI updates.
        act.findViewById(R.id.llFollowSub).performClick();
        await(() -> "已关注".contentEquals(follow.getText()));
        // The follow goes to UNIVERSAL_HOST and carries the topic id as the subject_id query
        // parameter.
        assertTrue(requests.toString(), requests.contains("POST /universal/community/subject/star?subject_id=21"));
        assertEquals("已关注", follow.getText().toString());
        // Besides the request and the label, following also stores TOPIC_FOLLOWED = true in
        // SPUtils.
        assertTrue(SPUtils.INSTANCE.getBoolean("TOPIC_FOLLOWED", false));
    }
}
