// My consults (ConsultHistoryActivity: consult_api/user/chat-list and the latest letter).
package com.velnomex.kyconsult.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.kyconsult.R;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens ConsultHistoryActivity against a local server and checks its consult list and its letter
 * panel. The server logs each request as path plus raw query and answers inside a
 * "status":"success" envelope. A path ending user/chat-list gets one room with doctor "Dr Lin" and
 * latest message "see you"; any other path gets a single letter, "my letter". The test polls until
 * the list has a row and the letter panel shows, then lays out the list to read the first row and
 * saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultHistoryActivityTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The raw query is kept so the test can check the page number sent. A request with no
            // query logs "?null".
            requests.add(path + "?" + exchange.getRequestURI().getRawQuery());
            // Every path other than user/chat-list, including the letter request, gets the letter
            // result, so the letter's own path is not checked.
            String result = path.endsWith("user/chat-list")
                    ? "{\"count\":1,\"unread_count\":0,\"list\":[{\"room_id\":5,\"user_id\":9,\"doctor\":{\"user_id\":3,"
                    + "\"user_data\":{\"avatar\":\"\",\"nickname\":\"Dr Lin\"}},\"latest_message\":{\"data\":{\"type\":0,"
                    + "\"content\":{\"message\":\"see you\"},\"create_time\":1765000000}}}]}"
                    : "{\"items\":[{\"id\":\"l1\",\"status\":0,\"content\":\"my letter\",\"reply_content\":\"\","
                    + "\"reply_time\":0,\"create_time\":1765000000}]}";
            byte[] body = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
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
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void listsMyConsultsAndMyLatestLetter() throws InterruptedException {
        ConsultHistoryActivity activity = Robolectric.buildActivity(ConsultHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.historyConsultRecycler);
        View mail = activity.findViewById(R.id.historyMail);
        // The list rows and the letter panel arrive separately, so the loop waits for both, up to
        // 50 rounds of 100 ms each.
        for (int i = 0; i < 50 && (list.getAdapter().getItemCount() < 1 || mail.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check runs on the joined string of all logged requests and needs the chat-list
        // request for page 1.
        assertTrue(requests.toString(), requests.toString().contains("/consult_api/user/chat-list?page=1"));
        assertEquals(1, list.getAdapter().getItemCount());
        // Without a measure and layout, the RecyclerView has no child views and getChildAt(0)
        // would be null. The raw ints are measure specs with zero mode bits, so they mean
        // UNSPECIFIED with sizes 1080 and 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Dr Lin", ((TextView) row.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("see you", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        // The letter's content shows in the activity's mail panel, outside the list.
        assertEquals("my letter", ((TextView) activity.findViewById(R.id.mailContent)).getText().toString());
        Shots.save(activity, "ConsultHistoryActivityTest");
    }
}
