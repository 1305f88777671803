// The moon's back tab (MoonBackTabFragment) lists the mini-games and reports a played game.
package cc.velnomex.kymeditation.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.user.UserUtils;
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
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoonBackTabFragmentTest {
    /**
     * One game with id g1. That id is what the click report must carry.
     */
    private static final String GAMES = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":[{\"createdAt\":\"\","
            + "\"headImage\":\"\",\"id\":\"g1\",\"initialNumber\":12,\"isDelete\":0,\"name\":\"Moon Jump\",\"skuId\":\"\","
            + "\"subTitle\":\"hop\",\"updatedAt\":\"\",\"url\":\"kycc://app.example/webview\"}]}";
    private HttpServer server;
    /**
     * Each entry holds method, path, raw query and body on one line, so a check can match any of
     * them with contains.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The request body is read before replying, so POST payloads are logged as well.
            String sent = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(ex.getRequestMethod() + " " + path + " " + ex.getRequestURI().getRawQuery() + " " + sent);
            // Replies with the game list, an empty list for resource-spot content, or an empty
            // object for anything else.
            String body = path.endsWith("game/list") ? GAMES
                    : path.contains("getResourceSpotContent") ? "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":[]}"
                    : "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{}}";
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
    public void gamesAreListedAndAPlayedGameIsReported() throws Exception {
        // The user token is set before the fragment is created, so it is in place from the first
        // request.
        UserUtils.INSTANCE.setToken("t1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoonBackTabFragment back = new MoonBackTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, back).commitNow();

        RecyclerView games = back.getView().findViewById(cc.velnomex.kymeditation.R.id.gameListRecycler);
        // The adapter may still be null at first, so both null and empty keep the loop waiting.
        for (int i = 0; i < 50 && (games.getAdapter() == null || games.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(requests.toString(), 1, games.getAdapter().getItemCount());
        Shots.save(host, "MoonBackTabFragmentTest");
        // Measuring and laying out at full-screen size makes the first row exist as a child view.
        games.measure(1080, 1920);
        games.layout(0, 0, 1080, 1920);
        TextView name = games.getChildAt(0).findViewById(cc.velnomex.kymeditation.R.id.gameName);
        assertEquals("Moon Jump", name.getText().toString());

        // The tap goes to the row's root view, not to a view inside it.
        games.getChildAt(0).performClick();
        // The play report is sent asynchronously, so the loop polls the request log for
        // calculate-uv for up to about 5 seconds.
        for (int i = 0; i < 50 && requests.stream().noneMatch(r -> r.contains("calculate-uv")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // orElse("none") keeps the assertion message readable when no report arrived.
        String click = requests.stream().filter(r -> r.contains("calculate-uv")).findFirst().orElse("none");
        // The report must be a POST to the moon game path and must carry g1 somewhere in its query
        // or body.
        assertTrue(click, click.startsWith("POST /moon/game/calculate-uv") && click.contains("g1"));
    }
}
