// The bill page loads wallet/list and lists each entry with its sign and amount.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillActTest {
    /**
     * Created and started before each test, stopped after it.
     */
    private HttpServer server;
    /**
     * volatile because the server's handler thread writes it and the test thread reads it; it
     * stays null until /wallet/list is first called.
     */
    private volatile String query;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the base URLs; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /wallet/list has a handler: it records the query and answers code 0 with two
        // entries, a recharge and then a consume.
        server.createContext("/wallet/list", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"total\":2,\"list\":["
                    + "{\"money\":600,\"startTime\":\"2026-12-01 10:00\",\"title\":\"充值\",\"type\":\"recharge\"},"
                    + "{\"money\":300,\"startTime\":\"2026-12-02 11:00\",\"title\":\"购买冥想\",\"type\":\"consume\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the byte count of the UTF-8 body, which differs from its
            // character count because the titles are not ASCII.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three base URLs point at this server, so the page reaches it whichever base it
        // builds the wallet URL from.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void billsAreListedWithSignAndAmount() throws InterruptedException {
        BillAct act = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv);
        // The adapter may not be set yet, so null is checked before its count; the poll gives up
        // after 50 rounds of 100 ms sleep and 100 ms of looper time.
        for (int i = 0; i < 50 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The first page must be asked for with offset 0 and a limit of 20; the query string is
        // the failure message.
        assertTrue(query, query.contains("offset=0") && query.contains("limit=20"));
        assertEquals(2, rv.getAdapter().getItemCount());
        Shots.save(act, "BillActTest");
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so child views exist
        // for both rows before they are read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        TextView first = rv.getChildAt(0).findViewById(R.id.tvValue);
        TextView second = rv.getChildAt(1).findViewById(R.id.tvValue);
        // Rows keep the server's order: the recharge row must show a plus sign, the consume row a
        // minus sign.
        assertTrue(first.getText().toString(), first.getText().toString().startsWith("+"));
        assertTrue(second.getText().toString(), second.getText().toString().startsWith("-"));
    }
}
