// Wear medals on the medal wall.
package cc.velnomex.ky.mvp.ui.activity.icon.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
public class IconActTest {
    /**
     * Format template for one medal: %d is its id and %s its name.
     */
    private static final String MEDAL = "{\"created_at\":\"\",\"id\":%d,\"image\":\"\",\"is_display\":\"1\",\"name\":\"%s\","
            + "\"gray_image\":\"\",\"remark\":\"\",\"updated_at\":\"\"}";
    /**
     * One medal to get (id 2) and one owned: user medal id 5 wrapping medal id 1, already worn, so
     * one of at most 3 is worn. The wear request must carry 5, the user medal id, not the medal id
     * 1.
     */
    private static final String LIST = "{\"status\":\"success\",\"result\":{\"wear_count\":1,\"max_wear_count\":3,"
            + "\"medals\":[" + String.format(MEDAL, 2, "新人") + "],"
            + "\"user_medals\":[{\"created_at\":\"\",\"id\":5,\"is_deleted\":\"0\",\"is_wear\":1,\"medal_id\":1,"
            + "\"updated_at\":\"\",\"user_id\":9,\"medal\":" + String.format(MEDAL, 1, "早起") + "}]}}";
    private HttpServer server;
    /**
     * Holds at most 10 unread requests; each test polls them off in order.
     */
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(10);
    /**
     * Volatile because the test thread sets it and the server thread reads it.
     */
    private volatile boolean listFails;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read before answering so it can be logged, e.g. the JSON of the wear
            // request.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            // Entries read "METHOD path body"; with no body the entry ends in a space after the
            // path.
            requests.add(exchange.getRequestMethod() + " " + path + " " + body);
            // With listFails set, the medal list answers 500 with no body (-1 length) and the
            // connection is closed.
            if (listFails && path.endsWith("user/medal")) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            // All other paths, including the wear call, answer a success whose result is true.
            byte[] answer = (path.endsWith("user/medal") ? LIST : "{\"status\":\"success\",\"result\":true}")
                    .getBytes(StandardCharsets.UTF_8);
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

    /**
     * Up to 100 rounds of 100 ms sleep plus 100 ms of main-looper time; it returns quietly on
     * timeout, so callers assert afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theWallShowsTheMedalsAndConfirmWearsTheCheckedOnes() throws Exception {
        IconAct act = Robolectric.buildActivity(IconAct.class).setup().get();
        // The first request must be the medal list; a null from a 20 s timeout fails here.
        assertTrue(requests.poll(20, TimeUnit.SECONDS).startsWith("GET /community/user/medal"));
        TextView count = act.findViewById(R.id.iconCount1);
        // Waits until the count line has any text, which only happens once the list answer is
        // bound.
        waitFor(() -> count.getText().length() > 0);
        assertEquals("个人主页已展示1枚", count.getText().toString());
        RecyclerView owned = act.findViewById(R.id.getRecyclerView);
        Shots.save(act, "IconActTest");
        owned.measure(0, 0);
        owned.layout(0, 0, 1080, 1920);
        assertEquals(1, owned.getChildCount());
        assertEquals("早起", ((TextView) owned.getChildAt(0).findViewById(R.id.iconDesc)).getText().toString());

        // With the worn medal already checked, confirm sends a wear request for it.
        act.findViewById(R.id.sure1).performClick();
        String wear = requests.poll(20, TimeUnit.SECONDS);
        assertTrue(wear, wear.startsWith("POST /community/user/wear-medal "));
        assertTrue(wear, wear.contains("\"user_medal_ids\":[5]"));
        waitFor(act::isFinishing);
        assertTrue(act.isFinishing());
    }

    @Test
    public void confirmBeforeTheWallHasLoadedKeepsThePageOpen() throws Exception {
        // Set before the page is built so its first list load fails.
        listFails = true;
        IconAct act = Robolectric.buildActivity(IconAct.class).setup().get();
        assertTrue(requests.poll(20, TimeUnit.SECONDS).startsWith("GET /community/user/medal"));
        // One second of main-looper time lets the failed load be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        act.findViewById(R.id.sure1).performClick();
        // No request within 1 s and the page still open: confirm does nothing while the wall has
        // no data.
        assertNull(requests.poll(1, TimeUnit.SECONDS));
        assertFalse(act.isFinishing());
    }
}
