// Report a post, comment or user (route common/report).
package com.dalnotra.kotlin.view.activity.commonReport.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalnotra.kotlin.R;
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

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYCommonReportActTest {
    private HttpServer server;
    /**
     * Bounded at 10. add throws when the queue is full, so it holds at most ten requests per test.
     */
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(10);

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read in full so the JSON a POST sends can be checked.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each entry is the method, the path and the body, joined by single spaces.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            byte[] answer = "{\"status\":\"success\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            // Closing the response body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        // Unlike the other two, the hybrid base URL is set without its trailing slash.
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The page reads the reported item's id and the report type from these extras.
     */
    private KYCommonReportAct open(String id, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYCommonReportAct.class)
                .putExtra("id", id).putExtra("type", type);
        return Robolectric.buildActivity(KYCommonReportAct.class, intent).setup().get();
    }

    @Test
    public void reportingAPostWithAReasonPostsItToTheTopicAndCloses() throws Exception {
        KYCommonReportAct act = open("42", "1");
        ViewGroup reasons = act.findViewById(R.id.common_report_reason_container);
        // The reason container lists five reasons.
        assertEquals(5, reasons.getChildCount());
        Shots.save(act, "KYCommonReportActTest");
        act.findViewById(R.id.common_report_submit).performClick();
        // Submit with no reason chosen sends nothing.
        assertTrue("nothing is sent before a reason is chosen", requests.isEmpty());

        ((ViewGroup) reasons.getChildAt(0)).getChildAt(1).performClick();
        act.findViewById(R.id.common_report_submit).performClick();
        // poll blocks up to 20 seconds for the handler to queue the request.
        String request = requests.poll(20, TimeUnit.SECONDS);
        // Type "1" reports a topic, so the id goes into the path as /community/topic/42/report.
        assertTrue(request, request.startsWith("POST /community/topic/42/report "));
        assertTrue(request, request.contains("\"types\":[1]"));
        // The page finishes only after the response is handled, so the main looper is idled in 100
        // ms steps, up to 50 times.
        for (int i = 0; i < 50 && !act.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(act.isFinishing());
    }

    @Test
    public void aReportTypeOutOfRangeLeavesAtOnce() {
        // Type "3" is out of range and the page finishes during setup. Type "0" is accepted and
        // the page stays open.
        assertTrue(open("42", "3").isFinishing());
        assertFalse(open("7", "0").isFinishing());
    }
}
