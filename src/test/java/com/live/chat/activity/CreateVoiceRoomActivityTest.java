// Create my voice room (route create/voice/room, POST chat-room/room/admin/create, the new room opens).
package com.live.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import cc.velnomex.kymeditation.Shots;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.kymeditation.business.helper.KYRouter;

/**
 * A local server answers every endpoint the create flow calls; the test sets a token first and the
 * after step clears it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateVoiceRoomActivityTest {
    private HttpServer server;
    /**
     * Each entry is method, path and body, so asserts can pick out POST requests and check their
     * payload.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void answerOnThisMachine() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The answer is chosen by path suffix, first match wins: init-info gives one category
            // c1 named Talk and one background image, admin/create gives room 42, product/list
            // gives an empty list, and any other path gets an empty code-0 object.
            String answer = path.endsWith("room/init-info")
                    ? "{\"code\":0,\"data\":{\"category\":[{\"id\":\"c1\",\"name\":\"Talk\"}],\"images\":[\"http://127.0.0.1/bg.png\"],"
                      + "\"provisionUrl\":\"\",\"provisionUrlTitle\":\"rules\",\"subscribeCount\":1}}"
                    : path.endsWith("room/admin/create")
                    ? "{\"code\":0,\"data\":{\"roomId\":\"42\",\"adminId\":\"1\",\"channelName\":\"c\",\"type\":\"1\"}}"
                    : path.endsWith("product/list") ? "{\"code\":0,\"data\":[]}"
                    : "{\"code\":0,\"data\":{}}";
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
        server.stop(0);
        // The token is set back to null so the next test starts without one.
        UserUtils.INSTANCE.setToken(null);
    }

    /**
     * Ten rounds of a 100 ms real sleep, letting the server thread answer, then draining the tasks
     * already due on the main looper without moving its clock; about one second in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTitledRoomIsCreatedAndOpened() throws InterruptedException {
        UserUtils.INSTANCE.setToken("token");
        Application app = RuntimeEnvironment.getApplication();
        // RECORD_AUDIO is granted up front so no permission prompt stands between the route and
        // the create screen.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A plain activity serves only as the context the route starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/create/voice/room");
        // The route may start the screen from the host or from the application, so both records
        // are checked.
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        assertEquals(CreateVoiceRoomActivity.class.getName(), next.getComponent().getClassName());

        CreateVoiceRoomActivity create = Robolectric.buildActivity(CreateVoiceRoomActivity.class, next).setup().get();
        // Waits up to 30 settles for the init-info answer to fill the flow layout; its single
        // category should yield exactly one entry.
        for (int i = 0; i < 30 && create.getBinding().roomTypeFlowLayout.getChildCount() == 0; i++) settle();
        assertEquals("room types not shown; requests: " + requests, 1, create.getBinding().roomTypeFlowLayout.getChildCount());

        Shots.save(create, "CreateVoiceRoomActivityTest");
        create.getBinding().roomTitleEdit.setText("Night talk");
        create.getBinding().createRoom.performClick();
        // The create click is expected to show a confirm dialog whose checkbox must be ticked
        // before its button goes on.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirm dialog", confirm);
        ((CheckBox) confirm.findViewById(com.live.chat.R.id.checkbox)).setChecked(true);
        confirm.findViewById(com.live.chat.R.id.buyBtn).performClick();

        for (int i = 0; i < 30 && !create.isFinishing(); i++) settle();
        String sent = null;
        // The last matching create request is kept, and its body must carry both the title and the
        // category id c1.
        for (String r : requests) if (r.startsWith("POST /chat-room/room/admin/create")) sent = r;
        assertNotNull("no room created; requests: " + requests, sent);
        assertTrue(sent, sent.contains("Night talk") && sent.contains("c1"));
        assertTrue("the create screen stayed open", create.isFinishing());
        // The new room is started from the application once the create screen has finished.
        Intent room = shadowOf(app).getNextStartedActivity();
        assertNotNull("the new room did not open", room);
        assertEquals(VoiceRoomActivity.class.getName(), room.getComponent().getClassName());
    }
}
