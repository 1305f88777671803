// The alias management screen lists the user's aliases from the server.
package com.kotlin.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.login.R;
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

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The alias screen is opened under Robolectric and its single list request is answered by a local
 * HttpServer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AliasManageActivityTest {
    private HttpServer server;
    /**
     * Only paths are kept here, because the test compares the exact list of calls.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read and dropped, since no assertion looks at it.
            exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestURI().getPath());
            // Every path gets the same two-alias list with limit 3. The test separately checks
            // that getAliasList was the only call.
            byte[] answer = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"limit\":3,\"list\":["
                    + "{\"id\":\"a1\",\"name\":\"moon\",\"shortId\":\"ab12cd34\",\"isLogin\":true},"
                    + "{\"id\":\"a2\",\"name\":\"sun\",\"shortId\":\"ef56gh78\",\"isLogin\":false}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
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
    public void listsTheAliases() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AliasManageActivity page = Robolectric.buildActivity(AliasManageActivity.class,
                new Intent(app, AliasManageActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.rv);
        // Waits until the RecyclerView has an adapter instead of counting requests, up to 50
        // rounds of 100 ms sleep plus 100 ms of looper time.
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one request, with no retries or extra calls on open.
        assertEquals("[/user/getAliasList]", requests.toString());
        assertNotNull(list.getAdapter());
        // Two items, one for each entry in the reply's list.
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out at 1080×1920 before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertNotNull(row);
        assertEquals("moon", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The short id is shown after a "月食号 : " prefix, so "ab12cd34" becomes "月食号 : ab12cd34".
        assertEquals("月食号 : ab12cd34", ((TextView) row.findViewById(R.id.tv_short)).getText().toString());
        Shots.save(page, "AliasManageActivityTest");
    }
}
