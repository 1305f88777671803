// The MBTI page (route moon/mbti/index, MBTIActivity with MBTIFragment) shows the user's MBTI report.
package cc.velnomex.kymeditation.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.bridge.router.RouterUtils;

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
import java.time.Duration;
import cc.velnomex.kymeditation.Shots;

/**
 * Serves a single MBTI reply from a local HTTP server and opens the page through its route, the
 * way the app does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MBTIActivityTest {
    /**
     * An empty report, used for the love and profession sections, so that only the personal
     * section has text.
     */
    private static final String NO_REPORT = "{\"text\":\"\",\"userExamId\":\"\",\"asks\":[]}";
    /**
     * The personal section's report text, INFJ, is what the page's name view must show.
     */
    private static final String MBTI = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"asks\":[\"q\"],"
            + "\"personal\":" + info("{\"text\":\"INFJ\",\"userExamId\":\"e1\",\"asks\":[\"a\"]}")
            + ",\"love\":" + info(NO_REPORT) + ",\"profession\":" + info(NO_REPORT) + "}}";
    private HttpServer server;

    /**
     * Wraps a report object in the per-section envelope with hasReport set to true. The other
     * fields hold fixed values.
     */
    private static String info(String report) {
        return "{\"entranceImage\":\"\",\"examId\":\"x\",\"hasReport\":true,\"report\":" + report
                + ",\"url\":\"\",\"type\":\"t\",\"isChecked\":false}";
    }

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Every path other than the MBTI index gets code 1 with null data, so only that
            // request succeeds.
            String body = ex.getRequestURI().getPath().endsWith("exam/selenographic/index") ? MBTI
                    : "{\"code\":1,\"message\":\"none\",\"domain\":\"\",\"data\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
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
    public void mbtiRouteShowsTheUsersReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Routing starts the activity through the application. Robolectric records the intent
        // instead of launching it, and the next lines read it back.
        RouterUtils.INSTANCE.route("moon/mbti/index");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MBTIActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the recorded intent, so its extras are exactly what the route
        // produced.
        MBTIActivity mbti = Robolectric.buildActivity(MBTIActivity.class, intent).setup().get();
        TextView name = null;
        // The view is looked up again on each pass, since it may not exist until the reply is
        // bound. The loop ends when the view reads INFJ or after about 5 seconds.
        for (int i = 0; i < 50 && (name == null || !"INFJ".contentEquals(name.getText())); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            name = mbti.findViewById(R.id.mbtiName);
        }
        assertNotNull(name);
        assertEquals("INFJ", name.getText().toString());
        // With a report present, the empty-state image must be hidden.
        assertEquals(View.GONE, mbti.findViewById(R.id.emptyMbtiImg).getVisibility());
        Shots.save(mbti, "MBTIActivityTest");
    }
}
