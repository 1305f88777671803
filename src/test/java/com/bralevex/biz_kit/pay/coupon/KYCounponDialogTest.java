// The coupon picker loads the usable and the unusable coupons of a product and counts them on its tabs.
package com.bralevex.biz_kit.pay.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.kymeditation.Shots;
import com.app.component.constant.IntentKeyStringConstant;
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

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYCounponDialogTest {
    private HttpServer server;
    /**
     * ConcurrentHashMap, because the handler thread writes it while the test thread reads it. Keys
     * are request paths, so a later request to the same path replaces the earlier query.
     */
    private final Map<String, String> queries = new ConcurrentHashMap<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The prefix context catches every path under /marketing/user/. Only the available list
        // gets the two coupons; any other path, such as the unusable list, gets an empty array.
        server.createContext("/marketing/user/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // String.valueOf turns a missing query into the text "null", because ConcurrentHashMap
            // rejects null values.
            queries.put(path, String.valueOf(exchange.getRequestURI().getQuery()));
            String list = path.endsWith("getAvailableCouponList")
                    ? "[{\"amount\":500,\"couponCode\":\"c1\",\"couponName\":\"新人券\",\"userCouponId\":\"u1\",\"useRuleDesc\":\"满50可用\",\"useScopeDesc\":\"文字聊愈\","
                    + "\"startTime\":0,\"endTime\":0},{\"amount\":300,\"couponCode\":\"c2\",\"couponName\":\"节日券\",\"userCouponId\":\"u2\","
                    + "\"useRuleDesc\":\"满30可用\",\"useScopeDesc\":\"文字聊愈\",\"startTime\":0,\"endTime\":0}]"
                    : "[]";
            // The list is wrapped in an envelope with code 0 under data.
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + list + "}").getBytes(StandardCharsets.UTF_8);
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
    public void usableAndUnusableCouponsAreCounted() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYCounponDialog.class);
        // The dialog reads the app item key and the product id from these extras. The final
        // assertion expects them back in the list request as appItemKey and productId.
        intent.putExtra(IntentKeyStringConstant.INSTANCE.getAPP_ITEM_KEY(), "jsth");
        intent.putExtra(IntentKeyStringConstant.INSTANCE.getPRODUCT_ID(), "p-9");
        KYCounponDialog dialog = Robolectric.buildActivity(KYCounponDialog.class, intent).setup().get();
        // The two tabs hold the counts: the first for usable coupons, the second for unusable
        // ones.
        TextView usable = dialog.databinding.tab1, unusable = dialog.databinding.tab2;
        // The loop stops once both tabs read label then count, or after 50 passes. The counts are
        // 2 from the two-coupon answer and 0 from the empty one.
        for (int i = 0; i < 50 && !(usable.getText().toString().equals("可用 2") && unusable.getText().toString().equals("不可用 0")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("可用 2", usable.getText().toString());
        assertEquals("不可用 0", unusable.getText().toString());
        Shots.save(dialog, "KYCounponDialogTest");
        // Only the usable list's query is checked; the failure message is the query itself.
        String q = queries.get("/marketing/user/getAvailableCouponList");
        assertTrue(q, q.contains("appItemKey=jsth") && q.contains("productId=p-9"));
    }
}
