// Account security shows the account (alias, 月食号, masked phone); a new 月食号 is saved and comes back to it.
package com.kotlin.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.login.R;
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
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs under Robolectric's simulated Android environment with native graphics mode. The activity's
 * network calls go over real sockets to the local HttpServer below, which is why the test
 * alternates real sleeps with advancing the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSecurityActivityTest {
    /**
     * Reply data for getAllInfo. The alias with isLogin true is "moon", and its shortId matches
     * the user's, so the page is expected to show "moon" and "ab12cd34". The mobile 13800138000
     * with +86 is expected as "+86 138****8000": the first three and last four digits stay, and
     * the middle four are masked.
     */
    private static final String INFO = "{\"id\":\"u1\",\"shortId\":\"ab12cd34\",\"mobile\":\"13800138000\",\"countryCode\":\"+86\","
            + "\"signupType\":\"mobile\",\"status\":\"normal\",\"bindWechat\":false,"
            + "\"userAlias\":[{\"id\":\"a0\",\"name\":\"sun\",\"shortId\":\"x\",\"isLogin\":false},"
            + "{\"id\":\"a1\",\"name\":\"moon\",\"shortId\":\"ab12cd34\",\"isLogin\":true}]}";
    /**
     * A fresh server is created before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * The server's handler thread appends while the test thread reads, hence the copy-on-write
     * list. Each entry is the path, a space, then the raw request body.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is read before replying so it can be recorded and searched for JSON
            // fields.
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + body.toString(StandardCharsets.UTF_8));
            // Only paths ending in getAllInfo get account data. Any other path, such as
            // updateUserAliasShortId, gets an empty object.
            String data = path.endsWith("/getAllInfo") ? INFO : "{}";
            // Every reply uses the same code/message/domain/data envelope with code 0.
            byte[] answer = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte length is sent, so the client gets a fixed Content-Length.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The trailing slash lets the app's relative paths land as "/user/...".
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three base URLs point here, so whichever host a call uses reaches this server.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Polls up to 50 rounds until count requests are recorded. Each round sleeps 100 ms so the
     * network thread can run, then advances the looper 100 ms so posted callbacks are delivered. A
     * request is recorded before its reply is sent, so the final 300 ms idle lets that reply be
     * handled. On timeout it returns quietly and the next assertion fails instead.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 50 && requests.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void showsTheAccountAndTakesANewShortId() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the page through create, start and resume, which is when getAllInfo is
        // sent.
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class,
                new Intent(app, AccountSecurityActivity.class)).setup().get();
        waitFor(1);
        // The recorded request is the failure message, so a wrong path shows what was actually
        // called.
        assertTrue(requests.get(0), requests.get(0).startsWith("/user/getAllInfo "));
        assertEquals("moon", ((TextView) page.findViewById(R.id.tvManage)).getText().toString());
        assertEquals("ab12cd34", ((TextView) page.findViewById(R.id.tvNo)).getText().toString());
        assertEquals("+86 138****8000", ((TextView) page.findViewById(R.id.tvPhone)).getText().toString());
        Shots.save(page, "AccountSecurityActivityTest");

        page.findViewById(R.id.llNo).performClick();
        // Robolectric records the started Intent without launching it, so the test builds the next
        // activity from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ModifyYueShiActivity.class.getName(), next.getComponent().getClassName());
        // "u1" is the id field of INFO.
        assertEquals("u1", next.getStringExtra("userId"));
        ActivityController<ModifyYueShiActivity> modify = Robolectric.buildActivity(ModifyYueShiActivity.class, next).setup();
        ((EditText) modify.get().findViewById(R.id.et)).setText("zz99yy88");
        modify.get().findViewById(R.id.tvSave).performClick();
        // The second request is the save, sent after the short id is entered and tvSave is
        // clicked.
        waitFor(2);
        assertTrue(requests.get(1), requests.get(1).startsWith("/user/updateUserAliasShortId "));
        assertTrue(requests.get(1), requests.get(1).contains("\"newShortId\":\"zz99yy88\""));
        // The edit page is finishing once the save reply has been handled.
        assertTrue(modify.get().isFinishing());
        // Tearing the edit page down and then idling runs what the save and the teardown posted,
        // after which the account page should show the new short id.
        modify.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zz99yy88", ((TextView) page.findViewById(R.id.tvNo)).getText().toString());
    }
}
