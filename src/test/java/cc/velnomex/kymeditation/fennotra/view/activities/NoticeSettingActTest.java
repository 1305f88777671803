/*
 * Tests the notification settings screen against a JDK HttpServer that answers every GET with a
 * fixed settings object and echoes any POST body back as the result. COMMUNITY_HOST is pointed at
 * that server, the screen is built, and waitFor advances real time and the main looper until the
 * switches show the GET answer. A tap synthesized from raw touch events on the star switch must
 * then produce exactly one POST, whose JSON is read back field by field.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
import java.util.function.BooleanSupplier;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchViewNew;
import cc.velnomex.kymeditation.network.NetApi;

/** Notification settings: the switches show user/ntfset, and a tapped switch posts the flipped set and shows the server's answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeSettingActTest {
    /**
     * POST bodies in arrival order; a CopyOnWriteArrayList because the server thread adds to it
     * while the test thread reads it.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /**
     * Polls at most 50 rounds of 100 ms sleep plus 100 ms of looper time and returns quietly on
     * timeout, so the assertions after it report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * A down and an up at (5, 5), 50 ms apart, go straight to onTouchEvent, so the switch handles
     * a real tap rather than performClick.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void showsTheSettingsAndPostsAFlippedSwitch() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String result;
            // A POST's body becomes the result, so the screen gets back exactly the values it
            // sent.
            if ("POST".equals(exchange.getRequestMethod())) {
                String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posted.add(sent);
                result = sent;
            } else {
                // praise false and focus true: the checks below show the star switch follows
                // praise and the follow switch follows focus.
                result = "{\"praise\":false,\"focus\":true,\"reply\":true,\"consult_sound\":false}";
            }
            // The whole body is built first so its byte length can be sent in the response
            // headers.
            byte[] body = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // The root context catches every path, so the screen's requests under /community/ all
        // reach this handler.
        NetApi.COMMUNITY_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/community/";

        NoticeSettingAct activity = Robolectric.buildActivity(NoticeSettingAct.class).setup().get();
        CSwitchViewNew star = activity.findViewById(R.id.csvStar);
        CSwitchViewNew follow = activity.findViewById(R.id.csvFollow);
        // Waits for the follow switch, which the GET answer turns on, as the sign that the
        // settings were applied.
        waitFor(follow::isOpen);
        assertTrue(follow.isOpen());
        assertFalse(star.isOpen());
        Shots.save(activity, "NoticeSettingActTest");

        tap(star.findViewById(R.id.sv));
        waitFor(star::isOpen);
        // The one POST: praise flipped to true, focus kept true, and consult_sound_notice false, a
        // key named differently from the GET's consult_sound.
        JSONObject sent = new JSONObject(posted.get(0));
        assertTrue(sent.getBoolean("praise"));
        assertTrue(sent.getBoolean("focus"));
        assertFalse(sent.getBoolean("consult_sound_notice"));
        // The star stays on once the echoed answer is shown, and exactly one POST was made.
        assertTrue(star.isOpen());
        assertEquals(1, posted.size());
    }
}
