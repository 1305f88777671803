// View a user's fans (cmu/fans).
package cc.velnomex.ky.mvp.ui.activity.my.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics so rows can be measured and their text read after layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFansActivityTest {
    private HttpServer server;
    /**
     * Holds at most 10 unread requests; the test reads only the first.
     */
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(10);

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The full URI is logged, query string included, so the user_id parameter can be
            // checked.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Every path gets the same one-fan list: count 1, one user with a nickname and
            // signature.
            byte[] answer = ("{\"status\":\"success\",\"result\":{\"count\":1,\"list\":[{\"id\":\"12\",\"nickname\":\"小月\","
                    + "\"signature\":\"晚安\",\"is_stars\":2,\"is_fans\":1}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void anotherUsersFansAreListed() throws Exception {
        // Passing user id "9" makes this another user's fans, so the request must carry user_id=9.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class)
                .putExtra(MyFansActivity.Companion.getKEY_USER_ID(), "9");
        MyFansActivity act = Robolectric.buildActivity(MyFansActivity.class, intent).setup().get();
        // The first request within 20 s must be the fan-list call; a null from a timeout fails on
        // the next line.
        String request = requests.poll(20, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("GET /community/user/fan-list?"));
        assertTrue(request, request.contains("user_id=9"));
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Up to 100 rounds of 100 ms until the list has an adapter, i.e. the answer has been
        // bound.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Shots.save(act, "MyFansActivityTest");
        // Unspecified measure then a 1080x1920 layout makes the list create its row view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals("小月", ((TextView) list.getChildAt(0).findViewById(R.id.tvFollowName)).getText().toString());
        assertEquals("晚安", ((TextView) list.getChildAt(0).findViewById(R.id.tvSub)).getText().toString());
        // With one fan the empty view is hidden, yet its text is already set to the message for
        // another user's empty list.
        assertEquals(View.GONE, act.findViewById(R.id.emptyView).getVisibility());
        assertEquals("TA还没有粉丝哦~", ((TextView) act.findViewById(R.id.emptyText)).getText().toString());
    }
}
