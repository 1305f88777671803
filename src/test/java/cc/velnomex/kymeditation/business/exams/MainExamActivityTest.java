/*
 * Drives the exam screens under Robolectric against local HTTP servers. One test lets a JobServer
 * answer the all-tests list with a result that has no list, then waits until that request has
 * arrived and the SmartRefreshLayout is back to idle. The other test starts a JDK HttpServer on a
 * free port and points NetApi.UNIVERSAL_HOST at it. That server returns two categories for the
 * category path and a two-item test list for every other path, recording each path and query. The
 * test then checks the pager, the request for the last category, the list, and the intent a tapped
 * row starts. NetApi.EXAM_HOST is captured per instance and put back after each test, and the
 * HttpServer field is stopped there.
 */
package cc.velnomex.kymeditation.business.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kotlin.net.Urls;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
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

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.Shots;

/** Browse tests, open one: the test home pages the categories, opens on the last, lists its tests, and a tapped test opens its detail;
 * the list of all tests ends its refresh on a page that carries no list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainExamActivityTest {
    /**
     * Holds path plus query for every request the HttpServer handles, in arrival order. It is a
     * CopyOnWriteArrayList because the server's handler thread appends while the test thread
     * streams it. A request without a query is recorded with the text "null" after the question
     * mark, since string concatenation turns a null query into "null".
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Set only by the second test, so it stays null in the first; that is why stop() checks for
     * null.
     */
    private HttpServer server;

    /**
     * Read when JUnit creates the instance, which happens once per test, so it holds the host as
     * it was before the test changed it.
     */
    private final String examHost = NetApi.EXAM_HOST;

    @After
    public void stop() {
        // A delay of 0 stops the server without waiting for exchanges that are still open.
        if (server != null) server.stop(0);
        NetApi.EXAM_HOST = examHost;
    }

    @Test
    public void aPageWithoutItsListEndsTheRefresh() throws Exception {
        // The server's answer by default is a result with no list.
        try (JobServer server = new JobServer()) {
            // The base URL plus "exam/" makes the list call reach the JobServer as
            // /exam/exam/list, the path the wait and assertion look up.
            NetApi.EXAM_HOST = Urls.Companion.getBASE_URL() + "exam/";
            ExamActivity activity = Robolectric.buildActivity(ExamActivity.class).setup().get();
            SmartRefreshLayout refresh = activity.findViewById(R.id.srl);
            // The wait needs the request as well as the idle state. Otherwise an idle state seen
            // before the call was made could end the wait too early.
            JobServer.runUntil(() -> server.request("/exam/exam/list") != null && refresh.getState() == RefreshState.None);
            // The message prints every request the JobServer recorded, so a failure shows what was
            // asked instead.
            assertNotNull(server.requests.toString(), server.request("/exam/exam/list"));
            assertEquals(RefreshState.None, refresh.getState());
        }
    }

    @Test
    public void pagesTheCategoriesListsTheirTestsAndOpensOne() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path + "?" + exchange.getRequestURI().getQuery());
            // Only a path ending in /exam_api/category gets the two-category array. Every other
            // path, including the per-category test query, gets count 2 with tests 31 and 32.
            String result = path.endsWith("/exam_api/category")
                    ? "[{\"id\":\"1\",\"title\":\"mood\"},{\"id\":\"2\",\"title\":\"character\"}]"
                    : "{\"count\":\"2\",\"list\":[{\"id\":\"31\",\"title\":\"Anxiety scale\"},{\"id\":\"32\",\"title\":\"Sleep scale\"}]}";
            byte[] body = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            // The length passed is the UTF-8 byte count of the body, which is what the
            // Content-Length header must match.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // The /universal/ prefix is part of the host, which is why the category check at the
        // assertion expects paths to start with /universal/exam_api/.
        NetApi.UNIVERSAL_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/universal/";

        MainExamActivity activity = Robolectric.buildActivity(MainExamActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView list = null;
        // Polls up to 50 rounds, each a 100 ms real sleep plus 100 ms of looper time. The sleep
        // lets the network thread answer, and the idle runs the callbacks it posted. The loop
        // stops once the list exists and its adapter holds two items.
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = activity.findViewById(R.id.recycler_view);
        }
        // Two categories from the server give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        // A query for category_id=2, the second and last category, shows that the pager opened on
        // its last page and loaded that page's tests.
        assertTrue(asked.toString(), asked.stream().anyMatch(
                a -> a.startsWith("/universal/exam_api/exam?") && a.contains("category_id=2")));
        assertNotNull(list);
        assertEquals(2, list.getAdapter().getItemCount());
        Shots.save(activity, "MainExamActivityTest");

        // The view is measured and laid out by hand so the RecyclerView binds its rows. Without
        // this, findViewHolderForAdapterPosition finds no holder.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_exam_item).performClick();
        // The shadow records the intent instead of launching the detail screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), next.getComponent().getClassName());
        // "31" is the id of the first row in the server's list, the row that was tapped.
        assertEquals("31", next.getStringExtra("exam_id"));
    }
}
