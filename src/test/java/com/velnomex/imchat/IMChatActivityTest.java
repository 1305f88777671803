// The chat with a talent loads the chat info for the talent and opens the input under the talent's name; its
// subscribe button subscribes to the talent and shows it.
package com.velnomex.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Opens IMChatActivity for talent "t-2" against a local HTTP server. It checks the header, the
 * input and the subscribe button, and checks that a pull-down on an empty chat ends its spinner.
 * The server wraps every answer in a code-0 envelope. Its data is true for a path ending
 * /user/subscribe, a fixed chat-info object for /talent/chat-info, and null for anything else. The
 * bodies of those two requests are kept in volatile fields so that the test thread can poll for
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMChatActivityTest {
    private HttpServer server;
    /**
     * Holds the body of the last chat-info request; it stays null until one arrives, and the test
     * checks it for the talent id.
     */
    private volatile String asked;
    /**
     * Holds the body of the last subscribe request; it stays null until the button sends one,
     * which the test polls on.
     */
    private volatile String subscribed;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Any other path gets data null, so calls the test does not check still receive a
            // well-formed envelope.
            String data = "null";
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                // The request body is read in full before the path checks, so both recognised
                // paths can store it as a string.
                is.transferTo(in);
            }
            if (exchange.getRequestURI().getPath().endsWith("/user/subscribe")) {
                subscribed = in.toString(StandardCharsets.UTF_8);
                data = "true";
            }
            if (exchange.getRequestURI().getPath().endsWith("/talent/chat-info")) {
                asked = in.toString(StandardCharsets.UTF_8);
                // The toAccount side is marked as a talent and carries the name the header must
                // show. isSubscribe false makes the button start in its unsubscribed state.
                data = "{\"isBlocked\":false,\"isSubscribe\":false,"
                        + "\"fromAccount\":{\"askAuth\":[],\"avatar\":\"\",\"id\":\"u-1\",\"isTalent\":false,\"liveStatus\":0,\"name\":\"我\",\"product\":[],\"roomId\":\"\"},"
                        + "\"toAccount\":{\"askAuth\":[],\"avatar\":\"\",\"id\":\"t-2\",\"isTalent\":true,\"liveStatus\":0,\"name\":\"星星老师\",\"product\":[],\"roomId\":\"\"}}";
            }
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // close ends the exchange here because the response stream was opened without
            // try-with-resources.
            exchange.close();
        });
        server.start();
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
    public void talentChatShowsTheTalentAndOpensTheInput() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class).putExtra("ANOTHER_ALIAS_ID", "t-2");
        IMChatActivity act = Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
        // Polls up to 50 times, each time sleeping 100 ms for the network thread and advancing the
        // main looper by 100 ms, until the input shows.
        for (int i = 0; i < 50 && act.findViewById(R.id.inputView).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(asked);
        // The chat-info request must name the talent id given in the intent extra.
        assertTrue(asked, asked.contains("t-2"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.inputView).getVisibility());
        assertEquals("星星老师", ((TextView) act.findViewById(R.id.anotherNickName)).getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.hostInfoView).getVisibility());
        Shots.save(act, "IMChatActivityTest");

        View subscribe = act.findViewById(R.id.statusBtn);
        // Before the click, the unsubscribed label shows.
        assertTrue(Shots.shows(subscribe.findViewById(com.kotlin.ui.R.id.noStatus), "订阅"));
        subscribe.performClick();
        for (int i = 0; i < 50 && subscribed == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull("no subscribe request", subscribed);
        // The subscribe body must carry the talent id, and the test also requires a "1" somewhere
        // in it.
        assertTrue(subscribed, subscribed.contains("t-2") && subscribed.contains("1"));
        // After a successful subscribe the button swaps labels: the subscribed view shows and the
        // unsubscribed one is gone.
        assertEquals(View.VISIBLE, subscribe.findViewById(com.kotlin.ui.R.id.yesStatus).getVisibility());
        assertTrue(Shots.shows(subscribe.findViewById(com.kotlin.ui.R.id.yesStatus), "已订阅"));
        assertEquals(View.GONE, subscribe.findViewById(com.kotlin.ui.R.id.noStatus).getVisibility());
    }

    @Test
    public void pullingAnEmptyChatEndsTheRefresh() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class).putExtra("ANOTHER_ALIAS_ID", "t-2");
        IMChatActivity act = Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = act.findViewById(R.id.layoutRefresh);
        // Two seconds of looper time let the first load settle before the pull starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        // Gives the refresh up to 3 s of looper time to begin. Three more seconds then let it run
        // to its end before the check.
        for (int i = 0; i < 30 && !refresh.isRefreshing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse("the refresh spinner stays", refresh.isRefreshing());
    }
}
