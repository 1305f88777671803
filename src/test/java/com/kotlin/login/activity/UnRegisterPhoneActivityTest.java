// An account waiting for deletion logs in: the unregister screen opens, withdrawing restores the user and the login goes on.
package com.kotlin.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.Shots;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.google.gson.Gson;
import com.kotlin.login.LoginModule;
import com.kotlin.login.R;
import com.kotlin.login.data.NewDomainLoginData;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnRegisterPhoneActivityTest {
    /**
     * One alias record, used in the login data handed to the listener and as the data of every
     * server answer other than restoreUser.
     */
    private static final String ALIAS = "{\"id\":\"a1\",\"userId\":\"u1\",\"name\":\"moon\",\"imSig\":\"sig\"}";
    private HttpServer server;
    /**
     * Only request paths are recorded; bodies are read and dropped.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read to its end, though unused, so the request is fully consumed before
            // the reply is sent.
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            // restoreUser gets an empty object as data; any other path gets ALIAS, and both go
            // inside the same code-0 envelope.
            String data = path.endsWith("/restoreUser") ? "{}" : ALIAS;
            byte[] answer = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}")
                    .getBytes(StandardCharsets.UTF_8);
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
        // The agreement flag is written before initData so App treats the agreement as given and
        // sets up login for every test.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        App.getApplication().initData();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void withdrawingTheDeletionRestoresAndLogsIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Login data with a token, an oldToken, a coolDownTime and one alias; the test expects
        // this combination to route to the unregister screen rather than on into the app.
        NewDomainLoginData login = new Gson().fromJson(
                "{\"token\":\"tk\",\"oldToken\":\"otk\",\"coolDownTime\":1700000000000,\"userAliasList\":[" + ALIAS + "]}",
                NewDomainLoginData.class);
        // The listener is called directly, as a network login would call it, so no login request
        // is made and requests stays empty until the withdrawal.
        LoginModule.INSTANCE.getLoginModuleListener().onGetLoginData(login);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UnRegisterPhoneActivity.class.getName(), next.getComponent().getClassName());

        // The controller is kept, not just the activity, so the page can later be taken through
        // pause, stop and destroy.
        ActivityController<UnRegisterPhoneActivity> page = Robolectric.buildActivity(UnRegisterPhoneActivity.class, next).setup();
        Shots.save(page.get(), "UnRegisterPhoneActivityTest");
        page.get().findViewById(R.id.doLogin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // In this flow the dialog's left button is the choice that withdraws the deletion.
        dialog.findViewById(R.id.leftBtn).performClick();
        // Real sleeps let the server thread answer while the looper delivers the result; the wait
        // ends once the page finishes itself or after 50 rounds.
        for (int i = 0; i < 50 && !page.get().isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The restore call must be the first request the server sees.
        assertEquals("/user/restoreUser", requests.get(0));
        assertTrue(page.get().isFinishing());
        // The token and alias are checked only after the page is torn down and the queued
        // main-thread work has run.
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // "tk" comes from the login data handed in, and "a1" from its single alias.
        assertEquals("tk", UserUtils.INSTANCE.getToken());
        assertEquals("a1", LoginModule.INSTANCE.getMUserAliasId());
    }
}
