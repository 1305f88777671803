// The gifts page lists the festival gifts the user has claimed (gift/activity/index) on its gift tab.
package com.bralevex.biz_kit.pay.mygift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYMyGiftActTest {
    private HttpServer server;
    /**
     * volatile, because the handler thread writes the query that the test thread reads.
     */
    private volatile String query;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every request. Any path but the gift index gets an empty list,
        // so the page's other loads succeed with nothing in them.
        server.createContext("/", exchange -> {
            String answer = "{\"status\":\"success\",\"result\":{\"list\":[]}}";
            if (exchange.getRequestURI().getPath().equals("/gift/activity/index")) {
                // Only the gift index's query is recorded.
                query = exchange.getRequestURI().getQuery();
                // One claimed record: an activity with a name, and a gift holding one sku.
                answer = "{\"status\":\"success\",\"result\":{\"list\":[{\"created_at\":\"2026-12-01\","
                        + "\"activity\":{\"name\":\"冬至礼包\"},\"gift\":{\"id\":3,\"skus\":[{\"id\":1,\"type\":1,\"target_id\":5,"
                        + "\"image\":\"\",\"title\":\"睡眠冥想\"}]}}]}}";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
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
    public void claimedGiftsAreListed() throws InterruptedException {
        KYMyGiftAct act = Robolectric.buildActivity(KYMyGiftAct.class).setup().get();
        // The gift list is page 1 of the pager. Selecting it and idling lets the fragment be
        // created before it is taken from the activity's fragment list.
        act.databinding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        KYMyGiftListFragment gifts = (KYMyGiftListFragment) act.getMFragmentList().get(1);
        // The adapter can still be null before the fragment sets it up, so the null check comes
        // before the count.
        for (int i = 0; i < 50 && (gifts.getRvAdapter() == null || gifts.getRvAdapter().getItemCount() < 1); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(query);
        // The first page is asked for from offset 0 with 10 per page.
        assertTrue(query, query.contains("offset=0") && query.contains("limit=10"));
        assertEquals(1, gifts.getRvAdapter().getItemCount());
        RecyclerView rv = gifts.databinding.recylerView;
        // measure(0, 0) passes UNSPECIFIED specs, and the layout into a fixed 1080 by 1920 frame
        // makes the RecyclerView create its row views, so row 0 exists to read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The time text is the label followed by the record's created_at value.
        assertEquals("领取时间：2026-12-01", ((TextView) rv.getChildAt(0).findViewById(com.bralevex.biz_kit.R.id.tvTime)).getText().toString());
        RecyclerView skus = rv.getChildAt(0).findViewById(com.bralevex.biz_kit.R.id.itemRecyclerView);
        // Each record row holds a nested list of the gift's skus, which has one item here.
        assertEquals(1, skus.getAdapter().getItemCount());
        Shots.save(act, "KYMyGiftActTest");
    }
}
