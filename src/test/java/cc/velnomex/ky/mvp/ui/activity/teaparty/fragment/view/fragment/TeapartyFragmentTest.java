// Browse tea parties (TeapartyFragment: party/calendar, then party-list/v2 for the first day) and open one's details; the ad banner above reports the page it turns to.
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.ky.JobServer;
import cc.velnomex.ky.R;
import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeapartyFragmentTest {
    /**
     * A single party: its id 11 and title "Evening tea" are what the row and the detail page are
     * checked against.
     */
    private static final String PARTY = "{\"id\":11,\"title\":\"Evening tea\",\"type\":1,\"begin_time\":4102444800,"
            + "\"end_time\":4102452000,\"end_time_expect\":4102452000,\"has_order\":false,\"is_hot\":true,\"online_num\":0,"
            + "\"online_partners\":[],\"partners\":[],\"party_status\":1,\"party_status_show\":\"\",\"pay_num\":0,"
            + "\"user_party_status\":0,\"user_party_status_show\":\"\",\"max_limit\":8,\"reservation_num\":1,\"dot_show\":0}";
    private HttpServer server;
    private ActivityController<AppCompatActivity> screen;
    /**
     * Copy-on-write because the server thread appends while the test thread reads it through
     * toString.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void answerOnThisMachine() throws IOException {
        // The calendar lists exactly one day, today, in the current yyyy-MM month, so the fragment
        // asks for the party list of that day.
        Calendar now = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        String calendar = "{\"status\":\"success\",\"result\":{\"list\":[{\"date\":\"" + month + "\",\"days\":["
                + now.get(Calendar.DAY_OF_MONTH) + "]}]}}";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, and the reply is chosen by the path's suffix.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Method, full URI with any query, and the body if there is one, so a failed assertion
            // shows what was sent.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            // Calendar and party-list/v2 get their canned replies; any other call gets an empty
            // success object.
            String answer = path.endsWith("party/calendar") ? calendar
                    : path.endsWith("party-list/v2") ? "{\"status\":\"success\",\"result\":{\"count\":1,\"list\":[" + PARTY + "]}}"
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
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        // screen stays null when a test fails before building it; idling afterwards runs whatever
        // the teardown posted before the server goes away.
        if (screen != null) screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    @Test
    public void listsTheDaysPartiesAndOpensTheDetail() throws InterruptedException {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = screen.get();
        TeapartyFragment parties = new TeapartyFragment();
        // commitNow attaches the fragment at once, so its views exist when polling starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parties).commitNow();

        View row = null;
        // Each pass sleeps for real so the network thread can answer, then moves the looper clock
        // on by 100 ms; 50 passes allow 5 s.
        for (int i = 0; i < 50 && row == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The list lives in the first sub-fragment; the guard returns null until that fragment
            // and its view exist.
            RecyclerView list = parties.getSubFragments().isEmpty() || parties.getSubFragments().get(0).getView() == null ? null
                    : parties.getSubFragments().get(0).getView().findViewById(R.id.teapartyRoomRecycler);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // EXACTLY specs give the RecyclerView a fixed size so it binds rows and
                // getChildAt(0) has a row.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
            }
        }
        assertNotNull("no tea party listed; requests: " + requests, row);
        assertEquals("Evening tea", ((TextView) row.findViewById(R.id.partyTitleView)).getText().toString());
        // A fresh layout pass before the screenshot, so the saved image shows the rows as laid
        // out.
        row.getParent().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Shots.save(host, "TeapartyFragmentTest");
        // Before 3 a.m. the first page is the day before, whose parties can still be booked.
        long shown = System.currentTimeMillis() - (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 3 ? 86400000L : 0);
        // At 02:00, for example, shown is 86,400,000 ms earlier, so the expected day is the
        // previous one.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(shown));
        assertTrue(requests.toString(), requests.toString().contains("POST /match_api/party-list/v2"));
        // The date goes out in the POST body as JSON, not in the query.
        assertTrue(requests.toString(), requests.toString().contains("\"date\":\"" + day + "\""));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertNotNull("no detail page opened", detail);
        // The detail intent is started as an activity so its route and params can be read back.
        MFlutterAct page = Robolectric.buildActivity(MFlutterAct.class, detail).setup().get();
        assertEquals("fl/teaParty/detail", page.getUrl());
        // The id arrives as the integer 11, not as a string.
        assertEquals(11, page.getUrlParams().get("id"));
    }

    @Test
    public void theBannerReportsThePageItTurnsTo() throws Exception {
        // The two pages differ only by id and url; their images are empty.
        String pages = "[{\"id\":1,\"url\":\"kycc://party/first\",\"image\":\"\"},"
                + "{\"id\":2,\"url\":\"kycc://party/second\",\"image\":\"\"}]";
        try (JobServer ads = new JobServer().withCommonLibrary()) {
            ads.answer("ad/window/tea_party", "{\"status\":\"success\",\"result\":{\"id\":\"5\",\"width\":750,"
                    + "\"height\":300,\"templateOpts\":{},\"adsList\":" + pages + ",\"contents\":" + pages + "}}");
            screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
            screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TeapartyFragment()).commitNow();
            // Waits until the first page's exposure has been logged.
            JobServer.runUntil(() -> !exposures().isEmpty());
            assertEquals("the banner's first page isn't shown; requests: " + ads.requests, 1, exposures().size());

            // The banner turns to its second page after 3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            // The second exposure carries banner_index "1", the second page, along with that
            // page's url.
            List<String> shown = exposures();
            assertEquals(shown.toString(), 2, shown.size());
            assertTrue(shown.get(1), shown.get(1).contains("\"banner_index\":\"1\"") && shown.get(1).contains("kycc://party/second"));
        }
    }

    /**
     * Collects, in log order, every JLogRecord message that mentions expo_banner.
     */
    private static List<String> exposures() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("JLogRecord")) if (l.msg.contains("\"expo_banner\"")) shown.add(l.msg);
        return shown;
    }
}
