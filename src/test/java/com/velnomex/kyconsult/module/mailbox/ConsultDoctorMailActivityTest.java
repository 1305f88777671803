// The counsellor's letters waiting for a reply (ConsultDoctorMailActivity, consult_api/doctor/letter-list).
package com.velnomex.kyconsult.module.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.kyconsult.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Opens the mailbox against a local HTTP server that answers the letter list with one letter not
 * yet replied to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultDoctorMailActivityTest {

    private HttpServer server;
    /**
     * Written on the server thread and read on the test thread; it stays null until a list request
     * arrives.
     */
    private volatile String query;

    @Before
    public void serve() throws Exception {
        // Seconds since the epoch, moved one hour back (for example, 7,200 becomes 3,600), because
        // create_time is given in seconds.
        long anHourAgo = System.currentTimeMillis() / 1000 - 3600;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/consult_api/doctor/letter-list", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            // The letter has status 0, an empty reply, reply_time 0 and letter_reply_count 0, with
            // a zeroed order; the labels asserted below are the ones expected for this shape.
            byte[] body = ("{\"status\":\"success\",\"result\":{\"list\":[{\"id\":\"l1\",\"status\":0,\"content\":\"I cannot sleep\","
                    + "\"reply_content\":\"\",\"reply_time\":0,\"create_time\":" + anHourAgo + ",\"letter_reply_count\":0,"
                    + "\"user_archives\":{\"pen_name\":\"Moon\",\"user_id\":\"9\",\"avatar\":\"\"},"
                    + "\"doctor\":null,\"order\":{\"close_type\":0,\"last_refund_type\":0,\"score\":0}}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // A fixed-length response of exactly the body's bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three base URLs point at this server.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void listsTheLettersToAnswerWithTheReplyButton() throws InterruptedException {
        ConsultDoctorMailActivity activity = Robolectric.buildActivity(ConsultDoctorMailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mailListRecycleView);
        // Expects the adapter to be attached once setup returns; polls up to 50 times, 100 ms
        // apart, idling the main looper so that the response is bound.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // String.valueOf makes the failure message read "null" when no request came.
        assertTrue(String.valueOf(query), query != null && query.contains("offset=0"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        // Plain ints work as MeasureSpecs with mode UNSPECIFIED, since their top two bits are
        // zero; the layout that follows still creates row 0.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The nickname comes from pen_name in user_archives.
        assertEquals("Moon", ((TextView) row.findViewById(R.id.itemDoctorMailNickName)).getText().toString());
        // These are the labels expected for a letter with no earlier exchange and no reply yet.
        assertEquals("首次与我通信", ((TextView) row.findViewById(R.id.itemDoctorMailCommunicateTime)).getText().toString());
        assertEquals("立即回信", ((TextView) row.findViewById(R.id.itemDoctorMailOptBtn)).getText().toString());
        Shots.save(activity, "ConsultDoctorMailActivityTest");
    }
}
