/*
 * Drives CompanyLoginAct end to end against a loopback HttpServer on a free port, which logs every
 * request line into asked and every company/verify body into posted. The server answers
 * company/search with two companies and every other path with an empty object, each inside a
 * success envelope. With NetApi.USER_HOST pointed at it, the test types a name and waits for the
 * suggestion list. It then picks a row, fills the phone and taps the button. Finally it checks the
 * posted JSON and the next started activity. stop() shuts the server after each test.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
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
import java.util.function.BooleanSupplier;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.network.NetApi;

/** Company login: a typed name is looked up in company/search, the picked company and the phone are posted to company/verify, and the company info screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyLoginActTest {
    /**
     * Each entry is "METHOD path query". A CopyOnWriteArrayList is used because the server's
     * handler thread appends while the test thread reads.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Only verify bodies land here, decoded as UTF-8 in arrival order, so posted.get(0) is the
     * first verify sent.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        // The server is null if the test failed before HttpServer.create returned.
        if (server != null) server.stop(0);
    }

    /**
     * Runs at most 50 rounds of 100 ms real sleep plus 100 ms of main-looper time, about 5 s in
     * all, and returns quietly on timeout so the following assertions report the failure. The real
     * sleep gives the network thread time to answer; idleFor then runs main-thread tasks due
     * within that window.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void searchesPicksAndVerifiesACompany() throws Exception {
        // Port 0 lets the OS pick a free port, read back below through getAddress().getPort(). A
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getQuery is the decoded query, so the expected entry reads keyword=Acme. A request
            // without a query logs the word null.
            asked.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestURI().getQuery());
            if (path.endsWith("/company/verify")) {
                posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            // Two rows here are why the list is expected to hold exactly 2 items.
            String result = path.endsWith("/company/search") ? "[{\"name\":\"Acme Ltd\"},{\"name\":\"Acme Group\"}]" : "{}";
            byte[] body = ("{\"status\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count, not the character count, and it must be sent
            // before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // The /user/ prefix is why the expected search entry starts with GET /user/company/search.
        NetApi.USER_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/user/";

        CompanyLoginAct activity = Robolectric.buildActivity(CompanyLoginAct.class).setup().get();
        EditText name = activity.findViewById(R.id.etName);
        RecyclerView list = activity.findViewById(R.id.rv);
        name.setText("Acme");
        // The list reaches two items only after the typed text has led to a search whose reply
        // reached the adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(asked.toString(), asked.contains("GET /user/company/search keyword=Acme"));
        assertEquals(2, list.getAdapter().getItemCount());
        Shots.save(activity, "CompanyLoginActTest");

        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second search result. Clicking it must copy its name into etName and
        // empty the list, which the next two assertions check.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Acme Group", name.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000000");
        // Submitting posts to company/verify. waitFor then polls until the activity is finishing,
        // which the later assertions expect after the reply.
        activity.findViewById(R.id.tvBtn).performClick();
        waitFor(activity::isFinishing);
        // The verify body must be JSON with the chosen company under company and the typed phone
        // under mobile.
        JSONObject sent = new JSONObject(posted.get(0));
        assertEquals("Acme Group", sent.getString("company"));
        assertEquals("13800000000", sent.getString("mobile"));
        // getNextStartedActivity returns the earliest started intent not yet taken.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyInfoAct.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
