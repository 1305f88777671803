// The cashier prices a consult order, creates the order and its WeChat payment; WeChat Pay answers unpaid,
// so the cashier stays open.
package cc.velnomex.pay.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cc.velnomex.kymeditation.Shots;
import com.google.gson.Gson;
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
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierActivityTest {
    /**
     * The stub HTTP server, recreated before each test.
     */
    private HttpServer server;
    /**
     * Maps each request path to the body of the last request on that path. A second request to the
     * same path overwrites the first.
     */
    private final Map<String, String> received = new ConcurrentHashMap<>();

    /**
     * Wraps the given JSON as the data of a success envelope with code 0.
     */
    private static String ok(String data) {
        return "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}";
    }

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so this handler answers all requests.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            // The request body is read in full before answering. try-with-resources closes the
            // request stream afterwards.
            try (InputStream is = exchange.getRequestBody()) {
                is.transferTo(in);
            }
            received.put(path, in.toString(StandardCharsets.UTF_8));
            String answer;
            // calculate and orderBeforeCreate match on the path's end, so any prefix works.
            // order/create and payment/create must match exactly. Calculate prices the order at
            // 9900 for both orderMoney and paidMoney.
            if (path.endsWith("/calculate")) {
                answer = ok("{\"orderMoney\":9900,\"paidMoney\":9900}");
            } else if (path.endsWith("/orderBeforeCreate")) {
                answer = ok("{}");
            } else if (path.equals("/order/create")) {
                // The order id o-7 returned here is expected back in the payment request below.
                answer = ok("{\"orderId\":\"o-7\",\"paidMoney\":9900}");
            } else if (path.equals("/payment/create")) {
                // payInfo is itself a JSON string holding the WeChat Pay fields, hence the doubled
                // escaping of its quotes.
                answer = ok("{\"type\":\"WECHAT\",\"payInfo\":\"{\\\"appId\\\":\\\"wx1\\\",\\\"partnerId\\\":\\\"p\\\",\\\"prepayId\\\":\\\"pp\\\","
                        + "\\\"package\\\":\\\"Sign=WXPay\\\",\\\"nonceStr\\\":\\\"n\\\",\\\"timestamp\\\":\\\"1\\\",\\\"sign\\\":\\\"s\\\"}\"}");
            } else {
                // Unknown paths still get HTTP 200, but the body carries code 404.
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

    /**
     * Runs up to 50 rounds of a 100 ms sleep plus 100 ms of main-looper time, about five seconds.
     * It returns quietly when the time runs out, so the assertions that follow report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void consultOrderIsPricedAndPaidByWeChatWhichStaysUnpaid() throws InterruptedException {
        // One cart item: product p1 at 9900 under activity a1, and a consult with doctor 王医生.
        String param = "[{\"appItemKey\":\"jsth\",\"products\":[{\"appItemKey\":\"jsth\",\"appKey\":\"k\",\"appName\":\"n\",\"count\":30,"
                + "\"money\":9900,\"productId\":\"p1\",\"productImage\":\"\",\"productName\":\"文字咨询\",\"productShowName\":\"文字咨询\",\"skuInfo\":{\"skuId\":\"s1\",\"price\":9900},"
                + "\"activity\":{\"activityId\":\"a1\",\"isCouponOverlay\":0}}],"
                + "\"orderDoctorInfo\":{\"doctorId\":\"d1\",\"doctorName\":\"王医生\",\"doctorAvatar\":\"\"}}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierActivity.class).putExtra("param", param);
        CashierActivity act = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        // The price text only settles once the calculate answer arrives. paidMoney 9900 shows as
        // ¥99.00.
        waitFor(() -> act.binding.payView.databing.tvPayPrice.getText().toString().equals("¥99.00"));
        assertEquals("王医生", act.binding.layoutConsult.tvDoctorNickname.getText().toString());
        assertEquals("¥99.00", act.binding.payView.databing.tvPayPrice.getText().toString());
        Shots.save(act, "CashierActivityTest");

        // WeChat is chosen and the terms switch is marked selected directly. Then the pay button
        // starts order creation.
        act.binding.payView.databing.layoutWechatPay.performClick();
        act.binding.payView.databing.ivTermSwitch.setSelected(true);
        act.binding.payView.databing.tvPayBtn.performClick();
        // payment/create follows order/create, so waiting for it means both bodies are recorded.
        waitFor(() -> received.containsKey("/payment/create"));

        String order = received.get("/order/create");
        assertNotNull(order);
        // The order request must carry the product id p1 and the activity id a1.
        assertTrue(order, order.contains("p1") && order.contains("a1"));
        String payment = received.get("/payment/create");
        assertNotNull(payment);
        // The payment request must name the order o-7 from the create answer and the method
        // WECHAT.
        assertTrue(payment, payment.contains("o-7") && payment.contains("WECHAT"));
        // The cashier must still be open after payment starts.
        assertFalse(act.isFinishing());
    }

    @Test
    public void showCashierHandsOverAProductNameWithAQuestionMark() {
        // The product name contains a question mark. The test checks it survives the trip through
        // the intent's "param" extra unchanged.
        String param = "[{\"appItemKey\":\"jsth\",\"products\":[{\"appItemKey\":\"jsth\",\"productId\":\"p1\",\"productName\":\"睡不好怎么办?\"}]}]";
        CashierUtil.INSTANCE.showCashier(Arrays.asList(new Gson().fromJson(param, CashierParam[].class)));
        // showCashier starts the cashier, and the intent it used is taken from Robolectric's
        // record.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        CashierParam[] got = new Gson().fromJson(open.getStringExtra("param"), CashierParam[].class);
        assertEquals("睡不好怎么办?", got[0].getProducts().get(0).getProductName());
    }
}
