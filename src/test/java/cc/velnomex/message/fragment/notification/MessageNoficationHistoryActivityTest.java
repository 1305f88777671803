// The system notices header of the message screen opens the notification history of their sender, which loads
// its messages and lists their titles.
package cc.velnomex.message.fragment.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.message.MessageActivity;
import cc.velnomex.message.R;
import cc.velnomex.message.fragment.MessageReplyFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageNoficationHistoryActivityTest {
    /**
     * The stub HTTP server, started fresh before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * Each query string the stub receives, in arrival order. The server's handler thread writes it
     * while the test thread reads it, hence the copy-on-write list. String.valueOf records a
     * missing query as "null".
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, so parallel runs don't
        // collide. The real port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer contexts match by path prefix, so both the home request (…/home) and the
        // history list request reach this one handler.
        server.createContext("/message/message", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            queries.add(String.valueOf(query));
            // The answer depends on the request. A path ending in /home gets one unread system
            // message and its latest notice, sent by sender 0 named 系统消息. Any other request
            // without type=sys gets an empty list. A request with type=sys gets one message titled
            // 冬至冥想.
            String result = exchange.getRequestURI().getPath().endsWith("/home")
                    ? "{\"unread_data\":{\"sys\":1,\"reply\":0,\"follow\":0,\"at\":0},\"latest_message\":{\"sys\":{\"id\":\"5\","
                    + "\"user_id\":\"9\",\"type\":\"sys\",\"sender_id\":0,\"sender\":{\"id\":0,\"nickname\":\"系统消息\",\"avatar\":\"\"},"
                    + "\"data\":{\"text\":{\"title\":\"冬至冥想\",\"summary\":\"今晚八点\"}}}}}"
                    : !query.contains("type=sys") ? "{\"count\":0,\"list\":[]}"
                    : "{\"count\":1,\"list\":[{\"id\":5,\"user_id\":9,"
                    + "\"created_at\":\"2026-12-01 10:00:00\",\"content_id\":3,"
                    + "\"sender\":{\"id\":0,\"nickname\":\"\",\"avatar\":\"\",\"follow\":0},"
                    + "\"data\":{\"text\":{\"title\":\"冬至冥想\",\"summary\":\"今晚八点\",\"image\":\"\",\"url\":\"\"}}}]}";
            // Every answer is wrapped in the same success envelope, with the chosen JSON under
            // "result".
            byte[] body = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is sent up front so the client reads the whole body. close()
            // then ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // All three base URLs point at this stub with a trailing slash, so whichever one the
        // screens build their requests from reaches it.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void systemNoticesOpenTheHistoryOfTheirSender() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The first MessageReplyFragment holds the notices list. get() throws if the activity has
        // no such fragment.
        View notices = messages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageReplyFragment).findFirst().get().requireView();
        RecyclerView list = notices.findViewById(R.id.recylerView);
        // Polls for up to 50 rounds, about five seconds. The sleep lets the network thread answer,
        // and idleFor runs the main-looper callbacks that fill the adapter. The loop stops as soon
        // as one row is present.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A RecyclerView only creates child views after measure and layout. Without these calls,
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first row is the system notices header, built from the /home answer.
        list.getChildAt(0).performClick();
        // getNextStartedActivity returns and removes the intent Robolectric recorded when the row
        // was clicked.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the notices opened nothing", open);

        // The history screen is built with the recorded intent, so it receives whatever extras the
        // header put there.
        MessageNoficationHistoryActivity act = Robolectric.buildActivity(MessageNoficationHistoryActivity.class, open).setup().get();
        RecyclerView rv = act.findViewById(R.id.mRecylerView);
        // The same bounded poll, this time waiting for the history list to get its one message.
        for (int i = 0; i < 50 && rv.getAdapter().getItemCount() < 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // At least one request must ask for sender 0's system messages from offset 0, i.e. its
        // first page. On failure the message prints every recorded query.
        assertTrue(queries.toString(), queries.stream().anyMatch(q -> q.contains("sender_id=0") && q.contains("type=sys") && q.contains("offset=0")));
        // The title comes from the sender's nickname, 系统消息.
        assertEquals("系统消息", ((TextView) act.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The row's title is the message's data.text.title from the list answer.
        assertEquals("冬至冥想", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        Shots.save(act, "MessageNoficationHistoryActivityTest");
    }
}
