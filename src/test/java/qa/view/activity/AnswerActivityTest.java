// Job 91: a talent opening a Q&A-square question to answer sees the question the server holds for that order,
// and a typed answer goes out as a text answer.
package qa.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerActivityTest {
    private HttpServer server;
    private volatile String asked;
    private volatile String answered;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String data = "null";
            if (exchange.getRequestURI().getPath().endsWith("/ask/info")) {
                asked = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
                data = "{\"askInfo\":{\"title\":\"总是失眠怎么办\",\"content\":\"最近压力很大\"}}";
            } else if (exchange.getRequestURI().getPath().endsWith("/ask/answer")) {
                answered = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                data = "true";
            }
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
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
    public void questionToAnswerIsShown() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("id", "ord-5");
        AnswerActivity act = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && act.getBinding().tvTitle.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(asked, asked.contains("orderId=ord-5"));
        assertEquals("总是失眠怎么办", act.getBinding().tvTitle.getText().toString());
        assertEquals("最近压力很大", act.getBinding().tvContent.getText().toString());
        Shots.save(act, "AnswerActivityTest");

        // A typed answer of more than 100 characters goes out as a text answer once confirmed.
        act.getBinding().et.setText(new String(new char[120]).replace('\0', '眠'));
        act.getBinding().tvPublish.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.kotlin.ui.R.id.rightBtn).performClick();
        for (int i = 0; i < 50 && answered == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(answered);
        assertTrue(answered, answered.contains("\"type\":\"text\"") && answered.contains("ord-5"));
    }
}
