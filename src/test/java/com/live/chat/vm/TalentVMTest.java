// Subscribe to a voice room (TalentVM.subscribeRoom, POST chat-room/subscribe).
package com.live.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.kotlin.net.Urls;
import com.live.chat.bean.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tests TalentVM's room subscription and ChatRoomChildVM's room list against a local HTTP server.
 * The server records every request as "METHOD path body" and answers every path with the JSON held
 * in answer. Setup points all the app's base URLs at that server. Each test calls a view model,
 * polls with waitFor until enough requests have arrived, and then checks the Subscribe bean's
 * flags and the LiveData values. Because every path gets the same body, a test that needs a
 * different reply sets answer before it makes its call.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentVMTest {
    private HttpServer server;
    /**
     * Requests are appended on the server's handler threads and read on the test thread, so a
     * copy-on-write list lets the test read them without locking.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * This field is volatile so that a value a test sets before its call is seen by the handler
     * thread. The default reply has code 0 and data true.
     */
    private volatile String answer = "{\"code\":0,\"data\":true}";

    @Before
    public void answerOnThisMachine() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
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
     * Waits up to 50 rounds of 100 ms for at least count requests, draining the main looper each
     * round so that posted callbacks run. It then always spends five more rounds, because the
     * reply is handled on the main thread after the request has already been logged. If count is
     * reached at once, only those trailing 500 ms are spent.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 50 && requests.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void subscribingMarksTheRoomAndEnrollingMarksTheSeat() throws InterruptedException {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        TalentVM vm = new TalentVM(owner);
        Subscribe room = new Subscribe("8", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

        // With a last argument of 1, the room ends up with isSubscribe true, isEnroll still null,
        // and the LiveData holding the first argument, 3.
        vm.subscribeRoom(3, room, 1);
        waitFor(1);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /chat-room/subscribe ")
                && requests.get(0).contains("8") && requests.get(0).contains("subscribeId"));
        assertEquals(Boolean.TRUE, room.isSubscribe());
        assertNull(room.isEnroll());
        assertEquals(Integer.valueOf(3), vm.getMSubRoomLD().getValue());

        // Calling again on the same room with a last argument of 0 sets isEnroll instead, and the
        // LiveData now carries 4.
        vm.subscribeRoom(4, room, 0);
        waitFor(2);
        assertEquals(Boolean.TRUE, room.isEnroll());
        assertEquals(Integer.valueOf(4), vm.getMSubRoomLD().getValue());
    }

    @Test
    public void aRefusedSubscriptionMarksNothing() throws InterruptedException {
        answer = "{\"code\":0,\"data\":false}";
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        TalentVM vm = new TalentVM(owner);
        Subscribe room = new Subscribe("8", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        vm.subscribeRoom(3, room, 1);
        waitFor(1);
        // This passes only when at least one request reached the server, so the null checks below
        // cannot pass merely because nothing was sent.
        assertNotNull(requests.isEmpty() ? null : requests.get(0));
        assertNull(room.isSubscribe());
        assertNull(vm.getMSubRoomLD().getValue());
    }

    @Test
    public void aFailedRoomListAnswersWithAnEmptyPage() throws InterruptedException {
        // The HTTP status stays 200 here, so the failure is carried only by the code field in the
        // body.
        answer = "{\"code\":500,\"message\":\"busy\",\"domain\":\"\"}";
        ChatRoomChildVM vm = new ChatRoomChildVM(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        vm.getChatRoomChild("1", 0, 20);
        waitFor(1);
        assertEquals(Collections.emptyList(), vm.getMBodyLD().getValue());
    }
}
