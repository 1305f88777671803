// Community interaction messages (the likes tab of the message screen); a message page asked again after an
// error is seen as loaded.
package cc.velnomex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.message.api.HttpMessageApi;
import cc.velnomex.message.bean.HttpResponseData;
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

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageActivityTest {
    /**
     * LIKES is the body for the list endpoint: one item whose sender nickname and card summary are
     * the strings the row is checked for.
     */
    private static final String LIKES = "{\"status\":\"success\",\"result\":{\"count\":1,\"list\":[{\"id\":1,\"user_id\":9,"
            + "\"created_at\":\"2026-12-01 10:00:00\",\"content_id\":5,\"sender\":{\"id\":3,\"nickname\":\"小月\",\"avatar\":\"\"},"
            + "\"data\":{\"card\":{\"tip\":\"赞了你的动态\",\"summary\":\"今天的月亮很圆\",\"image\":\"\",\"url\":\"\",\"data\":{}}}}]}}";
    private HttpServer server;
    /**
     * A CopyOnWriteArrayList lets the server's handler thread add requests while the test thread
     * reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // urls.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Paths ending in /message/message get LIKES. Every other path gets a body whose
            // unread counts are all 0.
            byte[] answer = (path.endsWith("/message/message") ? LIKES
                    : "{\"status\":\"success\",\"result\":{\"unread_data\":{\"sys\":0,\"reply\":0,\"follow\":0,\"at\":0}}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because the Chinese
            // text takes several bytes per character.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given string, or
     * null when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theLikesTabListsWhoLikedWhat() throws Exception {
        // Index "2" opens the message screen on its likes tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("index", "2");
        MessageActivity act = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        View page = act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cc.velnomex.message.fragment.like.MessageListLikeFragment)
                .findFirst().get().requireView();
        RecyclerView list = page.findViewById(R.id.recylerView);
        // Polls up to 100 times at 100 ms each, about 10 s. The real sleep lets the network thread
        // get its answer, and idleFor advances the main looper so results posted to it are
        // delivered.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A GET to /message/message with type=zan must have been made. On failure, the message
        // lists every request seen.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("GET /message/message?") && r.contains("type=zan")));
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out so its row view exists before it is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("小月", ((TextView) list.getChildAt(0).findViewById(R.id.tvNickName)).getText().toString());
        assertTrue(find(list.getChildAt(0), "今天的月亮很圆") != null);
        Shots.save(act, "MessageActivityTest");
    }

    @Test
    public void aMessagePageAskedAgainAfterAnErrorIsSeenAsLoaded() throws Exception {
        // Try-with-resources closes the JobServer. Each answer call sets the body returned for
        // that path.
        try (JobServer again = new JobServer()) {
            again.answer("/message/message", "{\"status\":\"error\",\"result\":{\"error_code\":500,\"error_msg\":\"busy\"}}");
            HttpMessageApi.List likes = new HttpMessageApi.List(1, "zan");
            // The first request gets the error body, so it must not count as a success.
            assertFalse(request(likes).isSuccess());
            again.answer("/message/message", LIKES);
            // After the answer changes to LIKES, page 2 is requested on the same api object. It
            // must succeed even though that object failed before.
            likes.setCurrentPage(2);
            HttpResponseData page = request(likes);
            // getError is the failure message, so an unexpected failure shows its reason.
            assertTrue(page.getError(), page.isSuccess());
        }
    }

    /** The answer of one request of the api, once it comes. */
    private static HttpResponseData request(HttpMessageApi api) throws InterruptedException {
        // A one-element array lets the anonymous Continuation store the result where the enclosing
        // method can read it.
        HttpResponseData[] answer = new HttpResponseData[1];
        // doRequest is called from Java with a hand-made Continuation. The result arrives through
        // resumeWith, and doRequest's return value is not used.
        api.doRequest(false, new Continuation<HttpResponseData>() {
            @Override
            public CoroutineContext getContext() {
                // An empty context adds no dispatcher or job, so resumption runs on whichever
                // thread completes the request.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                answer[0] = (HttpResponseData) result;
            }
        });
        // JobServer.runUntil waits until resumeWith has stored an answer.
        JobServer.runUntil(() -> answer[0] != null);
        return answer[0];
    }
}
