// Job 84: the user's letters (ConsultUserMailActivity, consult_api/letter/index).
package com.velnomex.kyconsult.module.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultUserMailActivityTest {

    private HttpServer server;
    private volatile String query;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/consult_api/letter/index", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            byte[] body = ("{\"status\":\"success\",\"result\":{\"items\":[{\"id\":\"l1\",\"status\":1,\"content\":\"I cannot sleep\","
                    + "\"reply_content\":\"Try this\",\"reply_time\":1765000000,\"create_time\":1764990000,\"doctor\":null}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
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
    public void listsTheUsersLetters() throws InterruptedException {
        ConsultUserMailActivity activity = Robolectric.buildActivity(ConsultUserMailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mailListRecycleView);
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(query);
        assertTrue(query, query.contains("offset=0") && query.contains("limit=10"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mailListEmpty).getVisibility());
        Shots.save(activity, "ConsultUserMailActivityTest");
    }
}
