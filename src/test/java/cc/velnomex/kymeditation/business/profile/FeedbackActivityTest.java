/*
 * Drives the feedback screen against a local HTTP server. The server records each request line and
 * body and answers every request with a success envelope, and the test points
 * NetApi.COMMUNITY_HOST at it. The test then fills the form, taps the toolbar's left text and
 * pumps the main looper until the activity finishes. The assertions check that one POST reached
 * user/feedback, carrying the typed content and contact and a type of 1 for the checked box.
 */
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CToolbar;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.Shots;

/** Feedback: a checked type and a text are posted to user/feedback, and the screen closes on success. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {
    /**
     * Request lines as "METHOD path", appended from the server's handler thread, so a concurrent
     * list is used and read later by the test thread.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Raw request bodies in arrival order; the entry at index 0 is parsed as the feedback JSON.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        // Null when the test failed before creating the server; stop(0) closes it without waiting
        // for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void postsTheFeedbackAndCloses() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The byte length is passed to sendResponseHeaders, so the reply carries a fixed
            // length before the body is written.
            byte[] body = "{\"status\":\"success\",\"result\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // Set before the activity is built, so the feedback request goes to this server.
        NetApi.COMMUNITY_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/community/";

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cl_err)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_content)).setText("the timer stops");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        Shots.save(activity, "FeedbackActivityTest");
        ((CToolbar) activity.findViewById(R.id.cToolbar)).getTvLeft().performClick();
        // Polls at most 50 times, each sleeping 100 ms for the network thread and advancing the
        // main looper 100 ms for callbacks, which gives about five seconds before the assertions
        // run.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This is the toString of a one-element list, so any extra request changes the string and
        // fails the check.
        assertEquals("[POST /community/user/feedback]", asked.toString());
        JSONObject sent = new JSONObject(bodies.get(0));
        assertEquals("the timer stops", sent.getString("content"));
        assertEquals("13800000000", sent.getString("contact"));
        // Checking the cl_err box is expected to send type 1.
        assertEquals(1, sent.getInt("type"));
        assertTrue(activity.isFinishing());
    }
}
