// Log in with a password once the agreement is confirmed; reset the password (the reset page opens by its
// action, sends the hashed password and reports the change).
package com.kotlin.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.App;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.tools.EncryptUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.R;
import com.kotlin.login.widget.LoginRuleView;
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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each test runs against a local HTTP server on a free port, with every base URL pointed at it, so
 * requests are recorded and answered without reaching a real host; NATIVE mode makes Robolectric
 * draw with real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestPasswordActivityTest {
    private HttpServer server;
    /**
     * The server's handler thread appends and the test thread reads, hence a concurrent list; each
     * entry is the request path, a space and the raw body, so asserts can check the endpoint with
     * startsWith and the payload with contains.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back below from getAddress; a backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            // Only a path ending in /loginMobileByPassword gets the code-0 login envelope with
            // token "tk" and an empty alias list; every other path, the reset call included, gets
            // a status body with changed set to 1.
            byte[] answer = (exchange.getRequestURI().getPath().endsWith("/loginMobileByPassword")
                    ? "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"token\":\"tk\",\"userAliasList\":[]}}"
                    : "{\"status\":\"ok\",\"result\":{\"changed\":1}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed is the byte count of the UTF-8 answer, which matches exactly what
            // is written below; closing the stream then ends the exchange.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The trailing slash makes this a base for relative paths; all three bases point here so
        // no call leaves the machine, whichever base a request is built on.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
        // Login data and the agreement flag live in shared singletons and preferences, so they are
        // reset here to keep one test's login state out of the next.
        LoginModule.INSTANCE.releaseLoginData();
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
    }

    @Test
    public void passwordLoginGoesOnOnceTheAgreementIsConfirmed() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Consent was given on the first run, so App has set up login.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        // initData runs only after the flag is written, so it sees the agreement as already given.
        App.getApplication().initData();
        LoginModule.INSTANCE.toPasswordLoginPage("+86", "13800138000");
        // The started intent is taken from the shadow application and driven through setup, which
        // creates, starts and resumes the page.
        PasswordLoginActivity page = Robolectric.buildActivity(PasswordLoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.passwordView).findViewById(R.id.passwordEdit)).setText("abc123");
        // The agreement box is not ticked, so the login asks for it first.
        page.findViewById(R.id.loginBtn).performClick();
        // Nothing may reach the server before the agreement dialog is confirmed.
        assertTrue(requests.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The request goes out off the main thread, so each round sleeps in real time to let the
        // server record it, then advances the main looper to deliver callbacks; after 50 rounds
        // the asserts below report the failure.
        for (int i = 0; i < 50 && requests.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Confirming the dialog is expected to tick the agreement box as well as send the login.
        assertTrue(((LoginRuleView) page.findViewById(R.id.loginRuleView)).isChecked());
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/user/loginMobileByPassword "));
        // The body must contain the password's MD5 string as EncryptUtils computes it, so the test
        // holds whatever hashing the page uses to that same helper.
        assertTrue(requests.get(0), requests.get(0).contains(EncryptUtils.INSTANCE.encryptMD5ToString("abc123")));
        // With no alias yet, the login goes on to the alias picker.
        Intent next = null;
        // The HTTP answer has already been handled, so only the looper is advanced while polling
        // for the next started activity.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SelectAliasActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordIsResetAndReported() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The page is opened by an implicit intent; resolving it through the package manager
        // proves the manifest maps its action to RestPasswordActivity.
        LoginModule.INSTANCE.toRestPasswordPage();
        Intent action = shadowOf(app).getNextStartedActivity();
        assertNotNull(action);
        ResolveInfo target = app.getPackageManager().resolveActivity(action, 0);
        assertNotNull("nothing handles " + action.getAction(), target);
        assertEquals(RestPasswordActivity.class.getName(), target.activityInfo.name);

        // A one-element array lets the lambda store the listener's result, which a plain local
        // could not.
        boolean[] reset = new boolean[1];
        LoginModule.INSTANCE.addResetPasswordListener(changed -> reset[0] = changed);
        // The resolved intent is copied and given an explicit class so Robolectric can build the
        // activity while the action and extras stay intact.
        RestPasswordActivity page = Robolectric.buildActivity(RestPasswordActivity.class,
                new Intent(action).setClassName(app, target.activityInfo.name)).setup().get();
        ((EditText) page.findViewById(R.id.passwordView).findViewById(R.id.passwordEdit)).setText("abc123");
        ((EditText) page.findViewById(R.id.passwordViewConfrim).findViewById(R.id.passwordEdit)).setText("abc123");
        Shots.save(page, "RestPasswordActivityTest");
        page.findViewById(R.id.confirmBtn).performClick();
        // The page is expected to finish itself once the reset answer arrives, so finishing is the
        // wait condition; the server answered changed 1, so the listener should have received
        // true.
        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one request, the reset call, with no login sent along the way.
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/user/user/password "));
        assertTrue(requests.get(0), requests.get(0).contains(EncryptUtils.INSTANCE.encryptMD5ToString("abc123")));
        assertTrue(reset[0]);
        assertTrue(page.isFinishing());
    }
}
