// Voice call with a counsellor: with no call time left (counselling/call/pop), the call dialog dials no one;
// when that request fails, the dialog still closes.
// (A call placed, answered and hung up on the stand-in: ConsultVoiceCallActivityTest.)
package com.velnomex.kyconsult.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.bean.Doctor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tests ConsultVoiceCallDialog for counsellor "d7" against a local server whose replies depend on
 * the path and on two flags. call/pop answers with zero time and isCall false when noTimeLeft is
 * set, and otherwise with 30 and isCall true; it returns HTTP 500 when popFails is set.
 * call/button answers with a call record, and every other path gets null data. The dialog asks
 * call/pop when it opens, so openOn waits for that request before a test taps anything. The tests
 * then check either that no call/button request and no new activity follow, or that the close
 * button still removes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultVoiceCallDialogTest {
    private HttpServer server;
    /**
     * Each entry is "METHOD path body", so sent can match on method and path by prefix.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Both flags are volatile because a test sets them before opening the dialog, and the handler
     * threads read them.
     */
    private volatile boolean noTimeLeft;
    private volatile boolean popFails;

    @Before
    public void answerOnThisMachine() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The noTimeLeft branch is tested first, so it wins over the usual 30-unit call/pop
            // answer.
            String data = path.endsWith("call/pop") && noTimeLeft
                    ? "{\"time\":\"0\",\"isCall\":false,\"content\":\"no call time left\"}"
                    : path.endsWith("call/pop")
                    ? "{\"time\":\"30\",\"isCall\":true,\"content\":\"\"}"
                    : path.endsWith("call/button")
                    ? "{\"flag\":3,\"extra\":{\"callId\":\"c9\",\"status\":0,\"argo\":{\"channel_name\":\"ch9\",\"token\":\"t\",\"join_id\":\"5\"}}}"
                    : "null";
            byte[] bytes = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // With popFails set, the body is still the JSON envelope, but the status is 500, so
            // the client sees an HTTP failure.
            exchange.sendResponseHeaders(popFails && path.endsWith("call/pop") ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        // The hybrid base URL is set without its trailing slash, as in the other local-server
        // tests.
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * One settle takes about 1 s: ten rounds of a 100 ms sleep, each followed by draining the main
     * looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Matching by prefix means "GET /counselling/call/pop" matches whatever body was appended
     * after the path.
     */
    private boolean sent(String what) {
        for (String r : requests) if (r.startsWith(what)) return true;
        return false;
    }

    /** Opens the call dialog for a counsellor on host, once it has asked for the call time. */
    private ConsultVoiceCallDialog openOn(FragmentActivity host) throws InterruptedException {
        // The Doctor is parsed from JSON, so only its id, alias id, nickname and avatar are set.
        Doctor doctor = new Gson().fromJson("{\"doctorId\":\"7\",\"userAliasId\":\"d7\","
                + "\"userAliasCounsellingData\":{\"nickName\":\"Dr Lin\",\"avatar\":\"\"}}", Doctor.class);
        ConsultVoiceCallDialog dialog = ConsultVoiceCallDialog.Companion.newInstance(doctor);
        // commitNow adds the dialog synchronously, so its view exists before the polling starts.
        host.getSupportFragmentManager().beginTransaction().add(dialog, "").commitNow();
        // Allows up to 30 settles, about 30 s, for the call/pop request, then one more settle so
        // that its reply is handled.
        for (int i = 0; i < 30 && !sent("GET /counselling/call/pop"); i++) settle();
        settle();
        return dialog;
    }

    @Test
    public void aCounsellorWithoutCallTimeIsNotDialled() throws InterruptedException {
        noTimeLeft = true;
        // The microphone permission is granted so the tap is not stopped by a permission request,
        // leaving the call time as the only thing that can block the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsultVoiceCallDialog dialog = openOn(host);
        dialog.requireView().findViewById(R.id.iv_bg).performClick();
        for (int i = 0; i < 5; i++) settle();
        // The whole request log is the failure message, which shows what was sent instead.
        assertTrue(requests.toString(), !sent("POST /counselling/call/button"));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        android.widget.Toast told = ShadowToast.getLatestToast();
        assertNotNull("nothing told", told);
        // The toast text is read from its view's message TextView. It must be the content string
        // sent by call/pop.
        TextView text = told.getView().findViewById(android.R.id.message);
        assertEquals("no call time left", text.getText().toString());
    }

    @Test
    public void theDialogClosesWhenTheCallTimeRequestFails() throws InterruptedException {
        popFails = true;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsultVoiceCallDialog dialog = openOn(host);
        dialog.requireView().findViewById(R.id.iv_close).performClick();
        settle();
        // isAdded false means the fragment has been removed from its host.
        assertTrue("the dialog is still open", !dialog.isAdded());
    }
}
