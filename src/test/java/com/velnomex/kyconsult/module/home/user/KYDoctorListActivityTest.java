// Browse the counsellors of one topic (KYDoctorListActivity, counselling/doctor/classifyList).
package com.velnomex.kyconsult.module.home.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Starts the activity with Robolectric against a local HTTP server that answers the topic's list
 * request with two counsellors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYDoctorListActivityTest {

    /**
     * Started before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile; it holds
     * the raw query of the last list request, or null if none came.
     */
    private volatile String query;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/counselling/doctor/classifyList", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            // doctorList holds two counsellors, so the adapter should end up with two items.
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"title\":\"Sleep\",\"image\":\"\","
                    + "\"doctorList\":[{\"doctorId\":\"d1\",\"userAliasId\":\"a1\",\"userAliasCounsellingData\":{\"nickName\":\"Dr Lin\"},\"accountType\":1,\"workStatus\":1},"
                    + "{\"doctorId\":\"d2\",\"userAliasId\":\"a2\",\"userAliasCounsellingData\":{\"nickName\":\"Dr Wu\"},\"accountType\":1,\"workStatus\":1}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the body's byte count, so the response has a fixed length rather
            // than being chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // All three base URLs point at this server, so whichever one the request uses reaches the
        // handler.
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
    public void listsTheCounsellorsOfTheTopic() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYDoctorListActivity.class)
                .putExtra("classifyId", "7").putExtra("classifyName", "Sleep");
        KYDoctorListActivity activity = Robolectric.buildActivity(KYDoctorListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecylerView);
        // Polls up to 50 times with 100 ms sleeps, about five seconds, and idles the main looper
        // each time so that the network result posted there is delivered.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(query);
        // The query must carry the topic id from the Intent extra and the first page: offset 0,
        // limit 10.
        assertTrue(query, query.contains("classifyId=7") && query.contains("offset=0") && query.contains("limit=10"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Saves a screenshot under the test's name after the list has filled.
        Shots.save(activity, "KYDoctorListActivityTest");
    }
}
