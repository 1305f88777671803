// Job 76: chat with a counsellor (route consult/chat -> ConsultChatActivity, counselling/chatInfo, IM history).
package com.velnomex.kyconsult.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cc.velnomex.kymeditation.Shots;

import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.kyconsult.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultChatActivityTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + exchange.getRequestURI().getRawQuery());
            String data = path.endsWith("counselling/chatInfo")
                    ? "{\"chatCount\":0,\"doctorId\":\"7\",\"freeMessage\":{\"doctorNum\":0,\"totalNum\":3,\"giveNum\":0},"
                    + "\"userAliasCounsellingData\":{\"nickName\":\"Dr Lin\",\"avatar\":\"\"},"
                    + "\"user\":{\"userAliasId\":\"u1\",\"isPublish\":false,\"userAliasCounsellingData\":{\"nickName\":\"Me\",\"avatar\":\"\"}},"
                    + "\"doctor\":{\"userAliasId\":\"d1\",\"workStatus\":1,\"doctorServiceStatus\":1,"
                    + "\"userAliasCounsellingData\":{\"nickName\":\"Dr Lin\",\"avatar\":\"\"}}}"
                    : "null";
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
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
    public void opensTheChatWithTheCounsellorsInfoAndAnOpenInput() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                .putExtra("ANOTHER_ALIAS_ID", "d1");
        ConsultChatActivity activity = Robolectric.buildActivity(ConsultChatActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && !requests.toString().contains("chatInfo"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(requests.toString(), requests.toString().contains("/counselling/chatInfo?userAliasId=d1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.consultChatBottomInput).getVisibility());
        Shots.save(activity, "ConsultChatActivityTest");
    }
}
