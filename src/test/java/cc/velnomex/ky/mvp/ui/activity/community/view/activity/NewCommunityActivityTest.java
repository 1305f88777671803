// Browse the community feed (route community/home); a post's "more" menu opens with its items.
package cc.velnomex.ky.mvp.ui.activity.community.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.OperationHelper;
import cc.velnomex.kymeditation.dialogs.BottomOpeDialogNew;
import com.dalnotra.kotlin.utils.more.Operation;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Native graphics mode makes views measure and draw with real rendering, so the laid-out feed row
 * can be checked for the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCommunityActivityTest {
    /**
     * Canned feed answer: one topic with id 7 whose only content block is a line of text, so the
     * feed must end with exactly one row showing that line.
     */
    private static final String TOPICS = "{\"status\":\"success\",\"result\":{\"scroll_id\":\"s1\",\"items\":[{\"id\":7,"
            + "\"topic_type\":0,\"is_show\":1,\"biz_content\":[{\"type\":0,\"data\":\"今天的月亮很圆\"}],"
            + "\"user\":{\"id\":\"3\",\"nickname\":\"小月\",\"avatar\":\"\"}}]}}";
    private HttpServer server;
    /**
     * A copy-on-write list because the server's handler thread appends while the test thread reads
     * it and prints it in failure messages.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick any free port; the real port is read back below to build the
        // base URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Each entry is "METHOD path" with no query string, the exact form the assertions look
            // for.
            requests.add(exchange.getRequestMethod() + " " + path);
            // Only paths ending in topic/list get the feed; every other call the screen makes gets
            // an empty success result so it still parses.
            byte[] answer = (path.endsWith("topic/list") ? TOPICS : "{\"status\":\"success\",\"result\":{}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since the body holds
            // multi-byte characters.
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
    public void theLatestTabListsThePostsOfTheFeed() throws Exception {
        NewCommunityActivity act = Robolectric.buildActivity(NewCommunityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = act.findViewById(R.id.rv);
        // Polls up to 100 times, sleeping 100 ms and then advancing the main looper 100 ms, so the
        // network thread can answer and its posted result is delivered; the list is looked up
        // again each round in case it is found later.
        for (int i = 0; i < 100 && (feed == null || feed.getAdapter() == null || feed.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            feed = act.findViewById(R.id.rv);
        }
        assertTrue(requests.toString(), requests.contains("POST /community/topic/list"));
        assertTrue(requests.toString(), requests.contains("GET /community/space/home"));
        assertEquals(1, feed.getAdapter().getItemCount());
        Shots.save(act, "NewCommunityActivityTest");
        // Measuring with 0 (unspecified) and laying out into a 1080x1920 box makes the
        // RecyclerView create its row views; without it the child count would be 0.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 1920);
        assertEquals(1, feed.getChildCount());
        assertTrue(Shots.shows(feed.getChildAt(0), "今天的月亮很圆"));
    }

    @Test
    public void aPostsMoreMenuOpensWithItsItems() {
        // A bare AppCompatActivity only supplies the fragment manager, so the menu dialog is
        // tested apart from the feed.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OperationHelper items = OperationHelper.newInstance();
        // One operation added gives one share item, hence the single row expected below.
        items.add(Operation.REPORT);
        BottomOpeDialogNew.create(host.getSupportFragmentManager()).setShareItems(items.getOperationItemsShare()).show();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one just shown; its list id comes from the other module's R
        // class.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(cc.velnomex.kymeditation.R.id.rvShare);
        assertEquals(1, menu.getAdapter().getItemCount());
    }
}
