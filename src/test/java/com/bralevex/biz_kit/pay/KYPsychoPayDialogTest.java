// Buying a paid psych product opens the pay dialog with the product and the price the server calculated.
package com.bralevex.biz_kit.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cc.velnomex.kymeditation.Shots;
import com.bralevex.biz_kit.pay.bean.KYPayBeanForPsycho;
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
public class KYPsychoPayDialogTest {
    private HttpServer server;
    /**
     * volatile, because the query is written on the server's handler thread and read on the test
     * thread.
     */
    private volatile String query;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back when the
        // base URLs are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the price calculation path is answered. Its handler records the query and returns
        // 1990 in every price field, whatever the request.
        server.createContext("/sku/order/calculate", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = ("{\"status\":\"success\",\"result\":{\"total_dot_show\":\"\",\"dot_show\":\"\",\"paid_dot\":1990,"
                    + "\"dot\":1990,\"payable_dot\":1990,\"origin_dot\":0}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // All three base URLs point at this server, each with a trailing slash, so requests built
        // on any of them reach it.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    @Test
    public void payDialogShowsTheProductAndItsCalculatedPrice() throws InterruptedException {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        KYPayBeanForPsycho bean = new KYPayBeanForPsycho();
        bean.setTitle("焦虑自评");
        bean.setVBid(42);
        bean.setSkuId(7);
        KYPsychoPayDialog dialog = new KYPsychoPayDialog(page);
        dialog.showForPsycho(page, bean);
        // The loop polls up to 50 times, about five seconds. Each pass sleeps so the network
        // thread can answer, then idles the main looper by 100 ms so posted callbacks and delays
        // run.
        for (int i = 0; i < 50 && !dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(dialog.isShowing());
        // The request must carry the bean's VBid as vb_id; the query is the failure message.
        assertTrue(query, query.contains("vb_id=42"));
        assertEquals("焦虑自评", dialog.getDatabing().layoutPsycho.tvTitle.getText().toString());
        // 1990 is shown as "￥19.9": the amount is divided by 100, giving 19.90, and the trailing
        // zero is dropped.
        assertEquals("￥19.9", dialog.getDatabing().payView.databing.tvPayPrice.getText().toString());
        Shots.save(dialog, "KYPsychoPayDialogTest");
    }
}
