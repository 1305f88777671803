// Job 110: the notification history of one sender loads its messages and lists their titles.
package cc.velnomex.message.fragment.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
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

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cc.velnomex.message.R;
import cc.velnomex.message.bean.Sender;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageNoficationHistoryActivityTest {
    private HttpServer server;
    private volatile String query;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/message/message", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = ("{\"status\":\"success\",\"result\":{\"count\":1,\"list\":[{\"id\":5,\"user_id\":9,"
                    + "\"created_at\":\"2026-12-01 10:00:00\",\"content_id\":3,"
                    + "\"sender\":{\"id\":0,\"nickname\":\"\",\"avatar\":\"\",\"follow\":0},"
                    + "\"data\":{\"text\":{\"title\":\"冬至冥想\",\"summary\":\"今晚八点\",\"image\":\"\",\"url\":\"\"}}}]}}")
                    .getBytes(StandardCharsets.UTF_8);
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
    public void historyOfASenderIsListed() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNoficationHistoryActivity.class);
        intent.putExtra("sender", new Sender(0, "", "", 0, null));
        MessageNoficationHistoryActivity act = Robolectric.buildActivity(MessageNoficationHistoryActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.mRecylerView);
        for (int i = 0; i < 50 && rv.getAdapter().getItemCount() < 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(query, query.contains("sender_id=0") && query.contains("type=sys") && query.contains("offset=0"));
        assertEquals("系统消息", ((TextView) act.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("冬至冥想", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        Shots.save(act, "MessageNoficationHistoryActivityTest");
    }
}
