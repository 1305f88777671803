// The psychology channel's talent page (TalentSubFragment) lists the talents of its type, page by page, and again after a rotation.
package cc.velnomex.kymeditation.tab.subf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import cc.velnomex.kymeditation.Shots;

/**
 * Each test hosts the fragment in a plain AppCompatActivity against a local HTTP server, then
 * waits for the list to fill from its reply.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TalentSubFragmentTest {
    /**
     * One talent, sent twice in the list reply with total 2, so the list must show exactly 2 rows.
     */
    private static final String TALENT = "{\"avatar\":\"\",\"introduction\":\"listens\",\"nickname\":\"Luna\","
            + "\"onlineStatus\":\"online\",\"serviceCount\":3,\"tags\":[],\"talentId\":\"t1\"}";
    private HttpServer server;
    /**
     * Records path, raw query and body, so the paging parameters can be checked wherever the
     * client puts them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String sent = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(ex.getRequestURI().getPath() + " " + ex.getRequestURI().getRawQuery() + " " + sent);
            // Only the talent tag index gets the two-talent list; every other path gets an
            // empty-object success.
            String body = ex.getRequestURI().getPath().endsWith("chat-room/talent/tag/index")
                    ? "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"list\":[" + TALENT + "," + TALENT + "],\"total\":2}}"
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
    public void talentsOfTheTypeAreListed() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The type xl goes in through the constructor, and the request must carry it as zxType=xl.
        TalentSubFragment talents = new TalentSubFragment("xl");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, talents).commitNow();

        RecyclerView list = talents.getView().findViewById(cc.velnomex.kymeditation.R.id.peopleRecy);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(requests.toString(), 2, list.getAdapter().getItemCount());
        Shots.save(host, "TalentSubFragmentTest");
        String asked = requests.stream().filter(r -> r.contains("talent/tag/index")).findFirst().orElse("none");
        // The first page must ask for offset 0 with page size 10, whether these go in the query or
        // the body.
        assertTrue(asked, asked.contains("zxType=xl") && asked.contains("offset=0") && asked.contains("pageSize=10"));
    }

    @Test
    public void aPageRebuiltAfterARotationListsItsOwnType() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Here the fragment receives its type only through the constructor argument.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TalentSubFragment("xl")).commitNow();
        // Android rebuilds the page from the saved state.
        AppCompatActivity host = controller.recreate().get();
        // The restored fragment is looked up by its container id, because the instance added
        // before no longer exists.
        TalentSubFragment talents = (TalentSubFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);

        RecyclerView list = talents.getView().findViewById(cc.velnomex.kymeditation.R.id.peopleRecy);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(requests.toString(), 2, list.getAdapter().getItemCount());
        // Every talent request, before and after the rotation, must carry zxType=xl, so the
        // rebuilt page must still know its type.
        assertTrue(requests.toString(), requests.stream().filter(r -> r.contains("talent/tag/index")).allMatch(r -> r.contains("zxType=xl")));
    }
}
