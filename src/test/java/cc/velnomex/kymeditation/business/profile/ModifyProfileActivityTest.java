/*
 * Runs ModifyProfileActivity against a local HTTP server, pointed to through NetApi.UNIVERSAL_HOST
 * before each screen is built. The server records request lines and answers with a success
 * envelope, with a fixed profile for user/user/info. The first test loads the profile, hands back
 * a nickname result by hand, saves and checks the posted JSON, then opens the region picker. The
 * second test makes the update fail with 500 and checks that the progress dialog closes. waitFor
 * pumps the main looper while the server thread answers.
 */
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.citythreelist.ProvinceActivity;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.Shots;

/** Edit profile: the profile is loaded from user/user/info, a new nickname comes back from its screen and is saved through user/user/update; the area row opens the region picker with the bundled provinces. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyProfileActivityTest {
    /**
     * Request lines from the handler thread, kept in a concurrent list for the test thread to
     * read.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Bodies of update requests only, in arrival order.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        // Null when a test failed before creating the server; stop(0) closes it at once.
        if (server != null) server.stop(0);
    }

    /**
     * Polls at most 50 times, sleeping 100 ms and running 100 ms of main-looper time each round,
     * about five seconds in all. It returns without failing, so the caller's assert reports a
     * timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void loadsTheProfileAndSavesANewNickname() throws Exception {
        // Tests share one JVM: a login left by an earlier test is released, as a fresh start has none.
        com.kotlin.login.LoginModule.INSTANCE.releaseLoginData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestMethod() + " " + path);
            if (path.endsWith("/user/user/update")) {
                posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            // Only the info path gets a profile; every other path, update included, gets an empty
            // result object.
            String result = path.endsWith("/user/user/info")
                    ? "{\"nickname\":\"Ann\",\"signature\":\"quiet\",\"birthday\":\"1990-01-02\"}" : "{}";
            byte[] body = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        NetApi.UNIVERSAL_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/universal/";

        ModifyProfileActivity activity = Robolectric.buildActivity(ModifyProfileActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_nickname);
        // Waits for the nickname loaded from info to show.
        waitFor(() -> "Ann".contentEquals(name.getText()));
        assertTrue(asked.toString(), asked.contains("GET /universal/user/user/info"));
        assertEquals("Ann", name.getText().toString());
        Shots.save(activity, "ModifyProfileActivityTest");

        activity.findViewById(R.id.cl_nickname).performClick();
        Intent nickScreen = shadowOf(activity).getNextStartedActivity();
        assertNotNull(nickScreen);
        // 10001 is the result code the activity accepts for a nickname, with the new name under
        // the nick_name extra; the name row changes at once, with no looper pumping.
        shadowOf(activity).receiveResult(nickScreen, 10001, new Intent().putExtra("nick_name", "Bo"));
        assertEquals("Bo", name.getText().toString());

        activity.findViewById(R.id.tv_done).performClick();
        waitFor(() -> !posted.isEmpty());
        JSONObject sent = new JSONObject(posted.get(0));
        assertEquals("Bo", sent.getString("nickname"));
        // The signature from the loaded profile is sent back unchanged, so the update carries the
        // loaded fields and not just the changed one.
        assertEquals("quiet", sent.getString("signature"));

        // The area row opens the region picker: "保密", then the provinces of the bundled city data.
        activity.findViewById(R.id.cl_location).performClick();
        // The started intent is built into the picker activity so its list can be checked.
        ProvinceActivity picker = Robolectric.buildActivity(ProvinceActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rows = picker.findViewById(R.id.city_recyclerview);
        // Laid out as a full window lays it out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Row 1 must be the first province, after the leading entry at row 0.
        assertEquals("北京市", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void aFailedSaveClosesTheProgressDialog() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            boolean save = exchange.getRequestURI().getPath().endsWith("/user/user/update");
            // The update answers 500 with an empty body; every other path succeeds with a
            // nickname, so the screen finishes loading.
            byte[] body = (save ? "{}" : "{\"status\":\"success\",\"result\":{\"nickname\":\"Ann\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(save ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        NetApi.UNIVERSAL_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/universal/";
        ModifyProfileActivity activity = Robolectric.buildActivity(ModifyProfileActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_nickname);
        waitFor(() -> "Ann".contentEquals(name.getText()));
        activity.findViewById(R.id.tv_done).performClick();
        // The latest dialog is taken right after the click, while the save is still in flight.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog must also close when the save fails; otherwise this wait runs out and the
        // last assertion fails.
        waitFor(() -> !loading.isShowing());
        assertTrue(asked.toString(), asked.contains("/universal/user/user/update"));
        assertFalse(loading.isShowing());
    }
}
