// Job 71: join a talent voice room (route chat/voice/room, POST chat-room/room/in, RTC join, the gift list).
package com.live.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.net.Urls;
import com.live.chat.LiveService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class VoiceRoomActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void answerOnThisMachine() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = path.endsWith("room/in")
                    ? "{\"code\":0,\"data\":{\"joinId\":5,\"token\":\"t\",\"channelName\":\"room42\",\"imGroupId\":\"g42\",\"isEnroll\":false}}"
                    : path.endsWith("gift/product/list")
                    ? "{\"code\":0,\"data\":[{\"_id\":\"1\",\"appItemKey\":\"gift\",\"description\":\"\",\"image\":\"\",\"name\":\"Rose\","
                      + "\"price\":10,\"productId\":\"p1\",\"skuId\":\"s1\",\"skuInfo\":{}}]}"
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
    public void stop() throws ReflectiveOperationException {
        server.stop(0);
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        UserUtils.INSTANCE.setToken(null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean sent(String what) {
        for (String r : requests) if (r.startsWith(what)) return true;
        return false;
    }

    @Test
    public void aListenerJoinsTheRoomAndOpensTheGiftList() throws InterruptedException {
        UserUtils.INSTANCE.setToken("token");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ServiceController<LiveService> service = Robolectric.buildService(LiveService.class).create();
        Intent bind = new Intent(app, LiveService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, LiveService.class), service.get().onBind(bind));

        Intent open = new Intent(app, VoiceRoomActivity.class).putExtra("roomId", "42");
        ActivityController<VoiceRoomActivity> controller = Robolectric.buildActivity(VoiceRoomActivity.class, open).setup();
        VoiceRoomActivity room = controller.get();
        for (int i = 0; i < 30 && !sent("POST /chat-room/room/in"); i++) settle();
        settle();
        assertTrue("not joined; requests: " + requests, sent("POST /chat-room/room/in") && requests.toString().contains("42"));
        assertTrue("the room closed", !room.isFinishing());

        room.binding.getRoot().findViewById(com.live.chat.R.id.lookerGiveGiftBtn).performClick();
        for (int i = 0; i < 30 && !sent("GET /chat-room/room/gift/product/list"); i++) settle();
        settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertNotNull("no gift list; requests: " + requests, gifts);
        assertTrue(gifts.isShowing());
        controller.pause().stop().destroy();
        service.destroy();
        settle();
    }
}
