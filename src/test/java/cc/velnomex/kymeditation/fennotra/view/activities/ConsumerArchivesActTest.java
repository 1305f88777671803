// Job 87: the consult archives questionnaire (ConsumerArchivesAct, consult user/archives).
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.network.NetApi;

import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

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
public class ConsumerArchivesActTest {

    private HttpServer server;
    private volatile String path;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/consult/user/archives", exchange -> {
            path = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            byte[] body = ("{\"status\":\"success\",\"result\":{\"question\":["
                    + "{\"key\":\"area_code\",\"value\":\"0\",\"params\":\"Shanghai\",\"title\":\"Area\"},"
                    + "{\"key\":\"birthday\",\"value\":\"1990-01-01\",\"title\":\"Birthday\"}]}}")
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
        NetApi.CONSULT_HOST = here + "consult/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void showsTheQuestionsWithTheSavedAnswers() throws InterruptedException {
        ConsumerArchivesAct activity = Robolectric.buildActivity(ConsumerArchivesAct.class).setup().get();
        for (int i = 0; i < 50 && !"1990-01-01".equals(activity.csvDate.getHint()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(path);
        assertEquals("GET /consult/user/archives", path);
        assertEquals(View.VISIBLE, activity.csvCity.getVisibility());
        assertEquals("Shanghai", activity.csvCity.getHint());
        assertEquals("1990-01-01", activity.csvDate.getHint());
        Shots.save(activity, "ConsumerArchivesActTest");
    }
}
