// Refund a tea party order (route /party/refund, POST match_api/party/order/refund, the screen closes).
package cc.velnomex.ky.mvp.ui.activity.teaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.http.HttpProvider;
import com.dalnotra.kotlin.utils.CommonLibrary;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;

/**
 * Drives a refund from the route to the server and back, against a local HTTP server that stands
 * in for the API, then checks the body that was posted and that the screen finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeaPartyRefundActivityTest {
    /**
     * Bound to port 0 on loopback, so the OS picks a free port for each test; that port then goes
     * into the common library's base URL.
     */
    private HttpServer server;
    /**
     * Filled on the server's thread and drained by the test; with room for 4, a fifth request
     * before any poll would make add throw inside the handler.
     */
    private final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);

    @Before
    public void answerOnThisMachine() throws IOException, ReflectiveOperationException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is answered; any other path gets the HttpServer's default 404.
        server.createContext("/match_api/party/order/refund", exchange -> {
            // The body is URL-decoded so the test can match type[]=2 as written, not its encoded
            // form with %5B%5D.
            bodies.add(exchange.getRequestMethod() + " "
                    + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            // The same success reply goes out whatever the request holds.
            byte[] answer = "{\"status\":\"success\",\"result\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The common library's server is given once by the app; its Retrofit is kept for the JVM.
        set(CommonLibrary.getInstance(), "baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        set(HttpProvider.getInstance(), "retrofit", null);
        set(HttpProvider.getInstance(), "apiService", null);
    }

    @After
    public void stop() throws ReflectiveOperationException {
        // The client fields are cleared again so the next test builds a fresh client for its own
        // port, not this stopped one.
        server.stop(0);
        set(HttpProvider.getInstance(), "retrofit", null);
        set(HttpProvider.getInstance(), "apiService", null);
    }

    /**
     * getDeclaredField looks only at the target's runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void checkedReasonsAreSentAndTheScreenCloses() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's order_id=9 must come out as the int extra; the default of 0 would mean the
        // extra was missing.
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/party/refund?order_id=9");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        assertEquals(9, next.getIntExtra("TEAPARTY_ORDER_ID", 0));

        TeaPartyRefundActivity refund = Robolectric.buildActivity(TeaPartyRefundActivity.class, next).setup().get();
        // Runs the work the activity posted during setup before the button's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = refund.findViewById(R.id.btnConfirm);
        assertFalse("confirm is on with no reason", confirm.isEnabled());

        RecyclerView reasons = refund.findViewById(R.id.mrvReportReason);
        Shots.save(refund, "TeaPartyRefundActivityTest");
        // Plain ints act as MeasureSpecs with no mode bits set, so UNSPECIFIED with that size;
        // without a layout pass the RecyclerView has no children and getChildAt(1) is null.
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        CheckBox second = reasons.getChildAt(1).findViewById(R.id.cbSelect);
        second.performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // Waits up to 10 s for the server thread; null means no request arrived in time.
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no refund went out", body);
        assertTrue(body, body.startsWith("POST ") && body.contains("order_id=9") && body.contains("type[]=2"));
        // Up to 50 × 100 ms, so 5 s; each pass idles the main looper so the reply's callback can
        // run and finish the activity.
        for (int i = 0; i < 50 && !refund.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the refund screen stayed open", refund.isFinishing());
    }
}
