// Consult notices (ConsultNoticeActivity, notification/message/list and message/read). 系统通知 from
// the MESSAGE tab opens titled so.
package com.velnomex.kyconsult.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.message.MessageFragment;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the activity under Robolectric with native graphics, so views really draw, against a local
 * HTTP server, so the list and read calls go over real sockets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultNoticeActivityTest {

    private HttpServer server;
    /**
     * Holds each request path the server gets, in arrival order; it is copy-on-write because the
     * server's dispatcher thread adds while the test thread reads.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the base URLs; backlog
        // 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path: only a path ending in message/list gets a one-item notice
        // page, and any other path, such as message/read, gets an empty object.
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            String data = exchange.getRequestURI().getPath().endsWith("message/list")
                    ? "{\"total\":1,\"list\":[{\"_id\":\"m1\",\"id\":\"m1\",\"title\":\"Order paid\",\"content\":\"Your consult starts\","
                    + "\"createdAt\":\"2026-12-01T10:00:00.000Z\",\"data\":{\"url\":\"consult/chat\",\"button\":\"\"}}]}"
                    : "{}";
            // Every reply wraps its data in the same envelope of code, message and domain, here
            // with code 0.
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte length is sent as the content length, so the body must be written in
            // full before the stream closes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three base URLs point at this server, so requests land here whichever base the app
        // builds them from.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void showsTheNoticesOfTheTypeAndMarksThemRead() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultNoticeActivity.class)
                .putExtra("NOTICE_TYPE", "view");
        ConsultNoticeActivity activity = Robolectric.buildActivity(ConsultNoticeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.noticeRecycler);
        // Polls up to 50 times at 100 ms, about five seconds: sleeping lets the background HTTP
        // call finish, and idling the main looper runs the posted result that fills the adapter.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The path list is the failure message, so a missing call shows what was requested
        // instead.
        assertTrue(paths.toString(), paths.contains("/notification/message/list"));
        assertTrue(paths.toString(), paths.contains("/notification/message/read"));
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list at 1080 by 1920 makes it bind its first row, so
        // getChildAt(0) below is not null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.noticeTitleText);
        assertEquals("Order paid", title.getText().toString());
        TextView button = list.getChildAt(0).findViewById(R.id.noticeToDetail);
        // The served notice's button text is empty, so the 查看详情 asserted here is the label shown
        // when no button text is given.
        assertEquals("查看详情", button.getText().toString());
        Shots.save(activity, "ConsultNoticeActivityTest");
    }

    @Test
    public void theSystemNoticesAreTitled() {
        // A bare FragmentActivity hosts the message tab, so the activity that the click starts can
        // be read from its shadow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist before the looper is idled and
        // clSys is clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.clSys).performClick();
        // The intent the click started is replayed into a real ConsultNoticeActivity, so the title
        // checked below comes from what that intent carries.
        ConsultNoticeActivity notices = Robolectric.buildActivity(ConsultNoticeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("系统通知", ((TextView) notices.findViewById(R.id.title)).getText().toString());
    }
}
