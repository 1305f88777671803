// Log out from the settings screen (the alias logout goes out, the session is cleared, the screen closes);
// a login hands the screen's page the user's values as strings.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {
    private HttpServer server;
    /**
     * Paths of the requests, in arrival order, appended on the server thread and compared as a
     * whole list after logout.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Runs before each test. It serves one envelope with code 0 and empty data for every path, and
     * points all three Urls bases at the server so every request the screen makes is answered
     * here.
     */
    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Drains the request body; only the path is checked, never the content.
            exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestURI().getPath());
            byte[] answer = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    /**
     * Runs after each test, whatever its outcome: stops the server at once and calls
     * releaseLoginData on LoginModule.
     */
    @After
    public void stop() {
        server.stop(0);
        LoginModule.INSTANCE.releaseLoginData();
    }

    @Test
    public void logoutClearsTheSessionAndCloses() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The token is both cached and set on UserUtils, so the test can later check that
        // UserUtils no longer holds it.
        LoginCacheUtils.INSTANCE.cacheToken("tk");
        UserUtils.INSTANCE.setToken("tk");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Shots.save(page, "SettingActivityTest");
        // Logout asks for confirmation first; idling lets the dialog show, and getLatestDialog
        // returns the most recent one.
        page.findViewById(R.id.rl_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", dialog);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Polls for about five seconds, advancing the paused main looper between real sleeps,
        // until the page is finishing.
        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Comparing the whole list's toString checks both that the alias logout call went out and
        // that no other request did.
        assertEquals("[/user/aliasLogout]", requests.toString());
        assertTrue(page.isFinishing());
        // Checks only that the old token is gone, not what replaced it.
        assertFalse("tk".equals(UserUtils.INSTANCE.getToken()));
    }

    @Test
    public void aLoginHandsThePageItsValuesAsStrings() throws Exception {
        LoginCacheUtils.INSTANCE.cacheUserAliasId("12");
        LoginCacheUtils.INSTANCE.cacheOldToken("tk7");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // getDeclaredMethod is looked up on BaseToolbarActivity, the class that declares
        // onLoginSuccess, and setAccessible lets the test call it from outside that class.
        Method login = BaseToolbarActivity.class.getDeclaredMethod("onLoginSuccess", String.class);
        login.setAccessible(true);
        login.invoke(page, "exam");
        // The page loads a javascript: URL that passes the alias id, the old token and the
        // argument, each quoted; for example 12, tk7 and exam become
        // setAppAuthToken("12","tk7","exam").
        assertEquals("javascript:setAppAuthToken(\"12\",\"tk7\",\"exam\")",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
