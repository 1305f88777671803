// Job 93: the wallet shows the balance and the coin products; a WeChat top-up creates the order and its payment,
// and with WeChat Pay answering unpaid the balance stays as it was.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.net.Urls;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeActTest {
    private HttpServer server;
    private final Map<String, String> received = new ConcurrentHashMap<>();

    private static String ok(String data) {
        return "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}";
    }

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                is.transferTo(in);
            }
            received.put(path, in.toString(StandardCharsets.UTF_8));
            String answer;
            switch (path) {
                case "/wallet/user/balance":
                    answer = ok("{\"aliasId\":\"a\",\"balance\":1200,\"createdAt\":\"\",\"id\":1,\"isDeleted\":0,\"updatedAt\":\"\",\"userId\":\"9\"}");
                    break;
                case "/wallet/product/info":
                    answer = ok("[{\"appItemKey\":\"ylb\",\"appKey\":\"k\",\"appName\":\"n\",\"count\":60,\"money\":600,\"productId\":\"p60\","
                            + "\"productName\":\"60月亮币\",\"productShowName\":\"60月亮币\",\"skuId\":\"s60\"},"
                            + "{\"appItemKey\":\"ylb\",\"appKey\":\"k\",\"appName\":\"n\",\"count\":300,\"money\":3000,\"productId\":\"p300\","
                            + "\"productName\":\"300月亮币\",\"productShowName\":\"300月亮币\",\"skuId\":\"s300\"}]");
                    break;
                case "/order/create":
                    answer = ok("{\"orderId\":\"o-1\",\"paidMoney\":600}");
                    break;
                case "/payment/create":
                    answer = ok("{\"type\":\"WECHAT\",\"payInfo\":\"{\\\"appId\\\":\\\"wx1\\\",\\\"partnerId\\\":\\\"p\\\",\\\"prepayId\\\":\\\"pp\\\","
                            + "\\\"package\\\":\\\"Sign=WXPay\\\",\\\"nonceStr\\\":\\\"n\\\",\\\"timestamp\\\":\\\"1\\\",\\\"sign\\\":\\\"s\\\"}\"}");
                    break;
                default:
                    answer = "{\"code\":404,\"message\":\"none\",\"domain\":\"\"}";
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void walletListsProductsAndAWeChatTopUpStaysUnpaid() throws InterruptedException {
        RechargeAct act = Robolectric.buildActivity(RechargeAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        KYNumberView balance = act.findViewById(R.id.numberViewMoonCoin);
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && !balance.getNumValue().isEmpty());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("12", balance.getNumValue());
        Shots.save(act, "RechargeActTest");

        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        act.findViewById(R.id.tvWX).performClick();
        waitFor(() -> received.containsKey("/payment/create"));

        String order = received.get("/order/create");
        assertNotNull(order);
        assertTrue(order, order.contains("p60"));
        String payment = received.get("/payment/create");
        assertNotNull(payment);
        assertTrue(payment, payment.contains("o-1") && payment.contains("WECHAT"));
        assertEquals("12", balance.getNumValue());
    }
}
