// Place a consult order (CreateConsultOrderActivity: counselling/doctor/info, then the package and its best coupon).
package com.velnomex.kyconsult.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the order screen from a local HttpServer instead of a StandInRun, so the test controls
 * every answer itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateConsultOrderActivityTest {

    private HttpServer server;
    /**
     * The handler runs on the server's threads while the test reads the list, hence a
     * copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler takes every path and records it with its raw query, which reads as "null"
        // when there is none.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + exchange.getRequestURI().getRawQuery());
            // Only the doctor info path gets data, two products of 1990 and 3990 with the second
            // recommended; every other path gets null data.
            String data = path.endsWith("counselling/doctor/info")
                    ? "{\"doctorId\":\"d1\",\"userAliasId\":\"a1\",\"powers\":[\"jswzcs\"],\"serviceStatus\":1,\"isHasHistoryOrder\":1,"
                    + "\"accountType\":1,\"workStatus\":1,\"product\":[{\"appItemKey\":\"jswzcs\",\"count\":30,\"money\":1990,"
                    + "\"productId\":\"p30\",\"productShowName\":\"30分钟\"},{\"appItemKey\":\"jswzcs\",\"count\":60,\"isRecommend\":1,\"money\":3990,\"productId\":\"p60\",\"productShowName\":\"60分钟\"}]}"
                    : "null";
            // Each answer is wrapped in the same envelope with code 0, and its length is sent
            // exactly.
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // All three base URLs point at the chosen port, so every request of the screen reaches
        // this server.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        // stop(0) closes the server without waiting for exchanges to finish.
        server.stop(0);
    }

    @Test
    public void showsTheCounsellorsTextPackagesWithTheHourPicked() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateConsultOrderActivity.class)
                .putExtra("USER_ALIAS_ID", "a1");
        CreateConsultOrderActivity activity = Robolectric.buildActivity(CreateConsultOrderActivity.class, intent).setup().get();
        ViewGroup products = activity.findViewById(R.id.flowLayoutProduct);
        // Polls at most 50 times, 100 ms apart (about 5 s), until both products are shown and
        // getMaxCoupon has been asked for.
        for (int i = 0; i < 50 && (products.getChildCount() < 2 || !requests.toString().contains("getMaxCoupon")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first request must be the doctor info, carrying the alias passed in the intent.
        assertTrue(requests.toString(), requests.get(0).startsWith("/counselling/doctor/info?") && requests.get(0).contains("userAliasId=a1"));
        // The answer has one power, jswzcs, which both products carry, so one type is shown.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flowLayoutType)).getChildCount());
        assertEquals(2, products.getChildCount());
        assertTrue(requests.toString(), requests.toString().contains("productId=p60") || requests.toString().contains("getMaxCoupon"));
        // ¥39.9 is 3990 divided by 100, the recommended 60-minute product, with no coupon taken
        // off since every other answer is null.
        assertEquals("¥39.9", ((TextView) activity.findViewById(R.id.priceNumberView)).getText().toString());
        Shots.save(activity, "CreateConsultOrderActivityTest");
    }
}
