/*
 * Tests the privacy screen against a local HttpServer, whose address is written into NetApi.HOST
 * before each activity is built so the screen's requests reach the test's handler. The first test
 * serves a settings object on GET and records the bodies of POSTs to /meditation/v1/user/secret in
 * posted. It checks that the switches match the served values, that loading them posts nothing,
 * and that checking one switch posts the full set. The second test answers every request with an
 * error and checks that a value stored through PrivacyCache under one cached alias id shows only
 * while that alias id is cached. waitFor pumps the paused main looper between real sleeps because
 * the handler runs on the server's own thread.
 */
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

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
import cc.velnomex.kymeditation.caches.PrivacyCache;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.Shots;
import com.kotlin.login.LoginCacheUtils;

/** Privacy: the switches show v1/user/secret without posting it back, and turning one on posts the whole set with it on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyActivityTest {
    /**
     * The server thread appends while the test thread reads and clears, so a CopyOnWriteArrayList
     * keeps iteration and get from racing with add.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        // The null check covers a test that throws before creating the server; stop(0) closes it
        // without waiting for exchanges still in flight.
        if (server != null) server.stop(0);
    }

    /**
     * Polls at most 50 times, about five seconds. Each round sleeps in real time so the server
     * thread can answer, then advances the paused main looper by the same 100 ms so callbacks and
     * delayed messages run. It returns quietly on timeout and leaves the failure to the assertions
     * after it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void showsTheSettingsAndPostsAChange() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back from getAddress when HOST is
        // set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean post = "POST".equals(exchange.getRequestMethod());
            // Only POSTs to the secret path are recorded; a POST to any other path still gets the
            // empty result but is not counted.
            if (post && exchange.getRequestURI().getPath().equals("/meditation/v1/user/secret")) {
                posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            // GET answers show_sex and show_area_code on and show_age and show_exam off; a POST
            // gets an empty result inside the same success envelope.
            String result = post ? "{}" : "{\"id\":1,\"show_sex\":1,\"show_age\":0,\"show_area_code\":1,\"show_exam\":0}";
            byte[] body = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // Set before the activity is built, because building it starts the GET; the trailing slash
        // lets the app append paths such as v1/user/secret.
        NetApi.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/meditation/";

        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        CompoundButton sex = activity.findViewById(R.id.sb_sex);
        CompoundButton age = activity.findViewById(R.id.sb_age);
        CompoundButton city = activity.findViewById(R.id.sb_city);
        // Loading is asynchronous, so this waits until both switches served as 1 are checked.
        waitFor(() -> sex.isChecked() && city.isChecked());
        assertTrue(sex.isChecked());
        assertTrue(city.isChecked());
        assertFalse(age.isChecked());
        Shots.save(activity, "PrivacyActivityTest");
        // showing the server's settings sends nothing back
        waitFor(() -> !posted.isEmpty());
        // The waitFor above runs its full five seconds when nothing arrives, which gives a late
        // echo POST time to show up before this requires the list to be empty.
        assertEquals(List.of(), posted);

        // Cleared so the checks below see only the POST caused by the change.
        posted.clear();
        // setChecked fires the switch's change listener just as a tap would.
        age.setChecked(true);
        waitFor(() -> !posted.isEmpty());
        // Parses the last body in case several POSTs arrived; age now reads 1, while sex and exam
        // keep the values loaded from the GET.
        JSONObject sent = new JSONObject(posted.get(posted.size() - 1));
        assertEquals("1", sent.getString("show_age"));
        assertEquals("1", sent.getString("show_sex"));
        assertEquals("0", sent.getString("show_exam"));
    }

    @Test
    public void aUserWhoLogsInAfterAnotherGetsHisOwnSwitches() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets an error envelope, so nothing the server sends can set the
            // switches.
            byte[] body = "{\"status\":\"error\",\"result\":{\"error_code\":1,\"error_msg\":\"busy\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        NetApi.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/meditation/";
        // Stores show_age off while alias 41 is cached, so the value is stored for that user.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("41");
        PrivacyCache.getInstance().setShowAge(false);

        // the server can't answer, so the screen shows what is stored for the user logged in
        LoginCacheUtils.INSTANCE.cacheUserAliasId("42");
        // Nothing is stored for alias 42, so its age switch comes up checked.
        assertTrue(ageShown());
        LoginCacheUtils.INSTANCE.cacheUserAliasId("41");
        assertFalse(ageShown());
    }

    /**
     * Builds a fresh activity each call so it reads the cache for whichever alias is cached now.
     * Idling once runs the queued work without waiting for the failing request.
     */
    private static boolean ageShown() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((CompoundButton) activity.findViewById(R.id.sb_age)).isChecked();
    }
}
