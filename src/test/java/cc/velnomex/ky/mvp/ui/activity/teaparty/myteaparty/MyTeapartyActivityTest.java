// My tea parties (route /party/order opens MyTeapartyActivity, which lists match_api/party-list/user-order).
package cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.net.Urls;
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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTeapartyActivityTest {
    /**
     * One order wrapping a nested party; the row is expected to show the nested party's title, and
     * the order object itself is empty.
     */
    private static final String PARTY = "{\"id\":3,\"nickname\":\"n\",\"created_at\":\"\",\"status\":1,\"identity\":1,\"user_id\":1,"
            + "\"party\":{\"id\":11,\"title\":\"Evening tea\",\"type\":1,\"created_at\":\"\",\"begin_time\":4102444800,"
            + "\"end_time_expect\":4102452000,\"admin_id\":99,\"admin_2_id\":98,\"dot_show\":0},\"order\":{}}";
    private HttpServer server;
    /**
     * Copy-on-write because the server thread adds while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void answerOnThisMachine() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // user-identity answers 1, user-order answers a one-item list, and every other path gets
        // an empty success object.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only method and URI are recorded, with no body, since the final check looks at the
            // query string.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String answer = path.endsWith("party-list/user-identity") ? "{\"status\":\"success\",\"result\":1}"
                    : path.endsWith("party-list/user-order") ? "{\"status\":\"success\",\"result\":{\"count\":1,\"list\":[" + PARTY + "]}}"
                    : "{\"status\":\"success\",\"result\":{}}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        // The hybrid base drops the trailing slash; the other two keep it.
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        // Only the server is stopped; the activities are left to Robolectric.
        server.stop(0);
    }

    @Test
    public void routeOpensMyTeapartiesAndListsTheReservedOnes() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/party/order");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        // The route must resolve to this activity by class name, not merely start something.
        assertEquals(MyTeapartyActivity.class.getName(), next.getComponent().getClassName());

        // Built from the routed intent, so the activity gets the same extras the route set.
        MyTeapartyActivity mine = Robolectric.buildActivity(MyTeapartyActivity.class, next).setup().get();
        TextView title = null;
        // Up to 50 passes of 100 ms each, so 5 s; each pass idles the main looper so the reply can
        // reach the adapter.
        for (int i = 0; i < 50 && title == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = mine.findViewById(R.id.mRecylerView);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // A fixed size lets the RecyclerView create its rows; without it there is no first
                // child to read.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                // The first row's tvName is expected to hold the nested party's title.
                title = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.tvName) : null;
            }
        }
        assertNotNull("no tea party listed; requests: " + requests, title);
        assertEquals("Evening tea", title.getText().toString());
        // The tab1 view must be visible once the list has loaded.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tab1).getVisibility());
        mine.findViewById(R.id.mRecylerView).requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Shots.save(mine, "MyTeapartyActivityTest");
        // The "?" right after user-order shows that the list request carried its parameters in the
        // URL.
        assertTrue(requests.toString(), requests.toString().contains("match_api/party-list/user-order?"));
    }
}
