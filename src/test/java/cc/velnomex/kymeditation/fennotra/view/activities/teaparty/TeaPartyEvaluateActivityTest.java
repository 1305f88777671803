// Rate a tea party (route /party/evaluation, POST party-list/comment, then the evaluation detail).
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.network.NetApi;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeaPartyEvaluateActivityTest {
    /**
     * Local HTTP server answering the match host's comment call; created before and stopped after
     * each test.
     */
    private HttpServer server;
    /**
     * Each comment request is recorded as its method, a space and its body, in a queue bounded at
     * four entries.
     */
    private final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);

    @Before
    public void answerOnThisMachine() throws IOException {
        // Port 0 lets the system pick a free port on the loopback address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/match/party-list/comment", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                // Method and body are kept together so the test can check both that it was a POST
                // and which fields were sent.
                bodies.add(exchange.getRequestMethod() + " " + buf.toString(StandardCharsets.UTF_8));
            }
            byte[] answer = "{\"status\":\"success\",\"result\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte length is sent with the headers before the body is written.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // MATCH_HOST is a static field, so from here on the app's match calls go to this server;
        // the path ends in /match/ so that the context above receives party-list/comment.
        NetApi.MATCH_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/match/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void ratingIsSentAndTheDetailOpens() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's query carries the order and party ids; the order id reaches the screen as
        // the string extra "5", while the request body must carry both as numbers.
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/party/evaluation?order_id=5&party_id=7");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        assertEquals("5", next.getStringExtra("TEAPARTY_ORDER_ID"));

        TeaPartyEvaluateActivity eva = Robolectric.buildActivity(TeaPartyEvaluateActivity.class, next).setup().get();
        eva.findViewById(R.id.tvSave).performClick();
        // poll without a timeout looks at the queue at once; an empty queue means pressing save on
        // a blank form sent nothing.
        assertNull("an unfilled form went out", bodies.poll());

        // Each of the five rating groups gets its option named four, so every score is 4; the body
        // check below looks at score4.
        for (int id : new int[]{R.id.eva_one, R.id.eva_two, R.id.eva_three, R.id.eva_four, R.id.eva_five}) {
            eva.findViewById(id).findViewById(R.id.four).performClick();
        }
        ((RadioButton) eva.findViewById(R.id.radio_yes)).setChecked(true);
        Shots.save(eva, "TeaPartyEvaluateActivityTest");
        eva.findViewById(R.id.tvSave).performClick();

        // The request is handled on the server's own thread, so the test waits up to ten seconds
        // for it to be queued.
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no rating went out", body);
        assertTrue(body, body.startsWith("POST ") && body.contains("\"order_id\":5") && body.contains("\"party_id\":7")
                && body.contains("\"score4\":4") && body.contains("\"similar_buy\":1"));
        Intent detail = null;
        // Up to 50 rounds of 100 ms, about five seconds: the sleep lets the reply come back off
        // the main thread, and idling the main looper runs the callback that opens the detail.
        for (int i = 0; i < 50 && detail == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(eva).getNextStartedActivity();
        }
        assertNotNull("the detail did not open", detail);
        assertEquals(TeaPartyEvaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("teaparty_id"));
    }
}
