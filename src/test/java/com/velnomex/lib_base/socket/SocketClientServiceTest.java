/*
 * Runs a local websocket server and drives the app's socket stack against it under Robolectric.
 * The service is created by hand and registered as the target of bindService, then SocketBinder is
 * asked to start the client with a token URL. The server records each open and frame in a queue,
 * which the test polls in order. The connection appears only once about four seconds of
 * main-looper time have passed, then the server's event frame reaches the registered callback and
 * the client sends user.init. A heartbeat follows after one more second of looper time, and stop()
 * ends the binder's service and the server after each test.
 */
package com.velnomex.lib_base.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The app websocket: SocketBinder starts the client service, which connects, hands frames on and beats. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientServiceTest {
    /**
     * Holds what the server sees, in order: an open line with the request path and query, each
     * text frame, and errors; it blocks, so the test can wait on the server's threads with a
     * timeout.
     */
    private final BlockingQueue<String> serverSaw = new LinkedBlockingQueue<>();
    /**
     * Released in onStart, so the test connects only once the server is listening.
     */
    private final CountDownLatch started = new CountDownLatch(1);
    /**
     * Port 0 gives a free port, read back with getPort when the URL is built.
     */
    private final WebSocketServer server = new WebSocketServer(new InetSocketAddress("localhost", 0)) {
        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) {
            serverSaw.add("open " + handshake.getResourceDescriptor());
            // Greets each new connection with a frame carrying event 7, which the test expects the
            // callback to receive.
            conn.send("{\"protocol\":\"event\",\"data\":{\"event\":7}}");
        }
        @Override public void onMessage(WebSocket conn, String message) { serverSaw.add(message); }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
        @Override public void onError(WebSocket conn, Exception ex) { serverSaw.add("error " + ex); }
        @Override public void onStart() { started.countDown(); }
    };

    @After
    public void stop() throws Exception {
        // The service started through the binder is stopped first, then the server gets up to 1000
        // ms to close.
        SocketBinder.Companion.getInstance().stopService(RuntimeEnvironment.getApplication());
        server.stop(1000);
    }

    @Test
    public void connectsWithTheTokenHandsEventsToCallbacksAndSendsHeartbeats() throws Exception {
        server.start();
        started.await(10, TimeUnit.SECONDS);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric runs no bound service by itself: the service is created and its binder handed to bindService.
        SocketClientService service = Robolectric.buildService(SocketClientService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, SocketClientService.class));
        // Any bindService for this component now receives this binder straight away.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketClientService.class), binder);
        List<String> frames = new CopyOnWriteArrayList<>();
        // Records each frame SocketUtils hands to its callbacks.
        SocketUtils.INSTANCE.addSocketCallBack(new SimpleSocketCallBack() {
            @Override public void onMessage(String message) { frames.add(message); }
        });

        // The token goes in as a token query parameter, which the server's open line shows as
        // /ws?token=abc.
        String url = SocketUtils.INSTANCE.createSocketUrl("ws://localhost:" + server.getPort() + "/ws", "abc");
        SocketBinder.Companion.getInstance().startJWebSClientService(app, url);
        // 3900 ms of main-looper time is not yet enough: no open arrives within 300 ms of real
        // time. The next 100 ms brings the looper to 4000 ms, after which the open is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(serverSaw.poll(300, TimeUnit.MILLISECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("open /ws?token=abc", serverSaw.poll(10, TimeUnit.SECONDS));
        // Tries up to 100 times at 50 ms, five seconds, idling the main looper so the frame can
        // reach the callback.
        for (int i = 0; i < 100 && frames.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first frame is the server's greeting, whose event field reads as 7.
        assertEquals(7, SocketMessageHandler.INSTANCE.eventValue(frames.get(0)));
        // App's own socket callback introduces the user first.
        assertTrue(serverSaw.poll(10, TimeUnit.SECONDS).contains("\"user.init\""));

        // One more second of looper time brings the heartbeat frame, protocol heartbeat at version
        // 1, after user.init.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("{\"protocol\":\"heartbeat\",\"version\":1}", serverSaw.poll(10, TimeUnit.SECONDS));
    }
}
