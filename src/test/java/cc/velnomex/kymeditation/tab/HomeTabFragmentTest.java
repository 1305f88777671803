// The MOON home tab (HomeTabFragment) loads the moon page and shows the function tiles and the topic feed;
// a tile records its click when it is tapped.
package cc.velnomex.kymeditation.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import cc.velnomex.kymeditation.Shots;

/**
 * Each test hosts the fragment in a plain AppCompatActivity and points the app's base URLs at a
 * local HTTP server started just before. Every request the fragment makes lands on that server and
 * is recorded there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabFragmentTest {
    /**
     * Topic feed reply with one item, so the feed adapter must end up with exactly 1 row.
     */
    private static final String TOPICS = "{\"status\":\"ok\",\"result\":{\"count\":1,\"items\":[{\"create_time\":1,"
            + "\"desc\":\"d\",\"id\":7,\"image\":\"\",\"images\":[],\"is_show\":1,\"pick_time\":1,\"star_count\":2,"
            + "\"status\":1,\"title\":\"Full moon\",\"user\":{\"avatar\":\"\",\"identityTags\":[],\"nickname\":\"Selene\"},\"user_id\":\"u1\"}]}}";
    /**
     * The data.jsonValue field holds a JSON array written as a string, which is why its quotes are
     * escaped twice. It has two tiles, so the tile adapter must end up with 2 rows, the second
     * titled 合盘.
     */
    private static final String TILES = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"configId\":\"MoonHomeTopFunctionsV2\","
            + "\"jsonValue\":\"[{\\\"icon\\\":\\\"\\\",\\\"title\\\":\\\"运势\\\",\\\"url\\\":\\\"moon/fateTabs\\\",\\\"needLogin\\\":false},"
            + "{\\\"icon\\\":\\\"\\\",\\\"title\\\":\\\"合盘\\\",\\\"url\\\":\\\"moon/combine\\\",\\\"needLogin\\\":true}]\"}}";
    private HttpServer server;
    /**
     * Copy-on-write because the server's handler thread appends while the test thread reads the
     * list in assertion messages.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Tests share one JVM: a login left by an earlier test is released, as a fresh start has none.
        com.kotlin.login.LoginModule.INSTANCE.releaseLoginData();
        // nor the tiles that an earlier test's Home cached for today.
        com.dalnotra.kotlin.utils.SPUtils.INSTANCE.putStrUser("MoonHomeTopFunctionsV2", "");
        // Port 0 lets the OS choose a free port. The real port is read back after start to build
        // the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Every path is recorded, including those that get the fallback body, so a failing
            // assertion shows what the page asked for.
            paths.add(path);
            // Routes by path suffix to one of four replies: topics, tiles, an empty ad list, or an
            // empty-object success body for anything else.
            String body = path.endsWith("topic/moon/index") ? TOPICS
                    : path.endsWith("getCustomConfigByconfigId") ? TILES
                    : path.endsWith("user/getAd") ? "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":[]}"
                    : "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the UTF-8 byte count, not the character count, because the tile
            // titles take several bytes per character.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three base URLs point at the same server, so requests built from any of them reach
        // it.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once. The next test's setup starts a new one on a
        // fresh port.
        server.stop(0);
    }

    @Test
    public void moonTabLoadsTheMoonPageAndShowsTheTilesAndTheTopicFeed() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeTabFragment moon = new HomeTabFragment();
        // commitNow creates the fragment's view synchronously, so getView is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, moon).commitNow();

        RecyclerView feed = moon.getView().findViewById(cc.velnomex.kymeditation.R.id.peopleRecy);
        RecyclerView tiles = moon.getView().findViewById(cc.velnomex.kymeditation.R.id.functionRecy);
        // The tile adapter must already exist when the view is created, before any reply arrives.
        // The loop below only waits for its rows.
        assertNotNull("the tiles have no view", tiles.getAdapter());
        // Polls up to 50 times. Each pass sleeps 100 ms of real time for the HTTP thread, then
        // idles the paused main looper 100 ms so posted callbacks run. That gives about 5 seconds
        // in all before the asserts report what was fetched.
        for (int i = 0; i < 50 && (feed.getAdapter().getItemCount() == 0 || tiles.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The moon page request is checked by its path, apart from the topic and tile replies that
        // fill the two lists.
        assertTrue(paths.toString(), paths.contains("/moon/index/v2"));
        assertEquals(paths.toString(), 1, feed.getAdapter().getItemCount());
        assertEquals(paths.toString(), 2, tiles.getAdapter().getItemCount());
        // Measuring and laying out at 1080x400 makes the RecyclerView create its child views.
        // Without this, getChildAt returns null.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 400);
        assertEquals("合盘", ((TextView) tiles.getChildAt(1).findViewById(cc.velnomex.kymeditation.R.id.itemText)).getText().toString());
        TextView date = moon.getView().findViewById(cc.velnomex.kymeditation.R.id.timeStr);
        // The date label must be four, two and two digits joined by slashes, then a space and at
        // least one more character.
        assertTrue(date.getText().toString().matches("\\d{4}/\\d{2}/\\d{2} .+"));
        Shots.save(host, "HomeTabFragmentTest");
    }

    @Test
    public void aTileRecordsItsClickWhenTappedNotWhenShown() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeTabFragment moon = new HomeTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, moon).commitNow();
        RecyclerView tiles = moon.getView().findViewById(cc.velnomex.kymeditation.R.id.functionRecy);
        for (int i = 0; i < 50 && tiles.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 400);
        // Loading, binding and laying out the tiles must not log any click, so the count is
        // checked before the tap.
        assertEquals("clicks recorded before any tap", 0, tileClicks());
        // The tap goes to the icon inside the first tile, not to the tile's root view. One tap
        // must add exactly one matching log line.
        tiles.getChildAt(0).findViewById(cc.velnomex.kymeditation.R.id.iconImg).performClick();
        assertEquals(1, tileClicks());
    }

    private static long tileClicks() {
        // Counts lines logged under tag JLogRecord whose message contains the tile click event
        // name.
        return ShadowLog.getLogsForTag("JLogRecord").stream().filter(l -> l.msg.contains("MoonFaceQuicklinkClick")).count();
    }
}
