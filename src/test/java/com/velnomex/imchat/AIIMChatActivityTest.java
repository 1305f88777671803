// Job 89: the AI tarot chat shows the tarot talent, its welcome and the user's remaining free asks.
package com.velnomex.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cc.velnomex.kymeditation.Shots;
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

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIIMChatActivityTest {
    private HttpServer server;
    private volatile String chatQuery;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/moon/tarot/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String data = "null";
            if (path.endsWith("/user-info")) {
                data = "{\"aliasId\":\"a\",\"beginningTarotCount\":0,\"canReceiveBeginningTarot\":0,\"lifeTarotCount\":0,"
                        + "\"loveTarotCount\":3,\"userId\":\"9\"}";
            } else if (path.endsWith("/chat-info")) {
                chatQuery = exchange.getRequestURI().getQuery();
                data = "{\"reply\":\"你好，我是小塔\",\"recommendQuestion\":[\"他还爱我吗\"],\"nextId\":12,"
                        + "\"talentInfo\":{\"appItemKey\":\"loveTarot\",\"avatar\":\"\",\"introduction\":\"\",\"nickname\":\"小塔\","
                        + "\"onlineStatus\":\"online\",\"serviceCount\":1,\"talentId\":\"t-1\"}}";
            }
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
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
    public void tarotChatShowsTalentWelcomeAndFreeAsks() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIIMChatActivity.class)
                .putExtra("appItemKey", "loveTarot").putExtra("talentId", "t-1");
        AIIMChatActivity act = Robolectric.buildActivity(AIIMChatActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && !(act.binding.anotherNickName.getText().toString().equals("小塔")
                && act.binding.timeNumDesc.getText().toString().equals("3次机会")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("小塔", act.binding.anotherNickName.getText().toString());
        assertEquals("3次机会", act.binding.timeNumDesc.getText().toString());
        assertTrue(chatQuery, chatQuery.contains("chatId=0") && chatQuery.contains("talentId=t-1"));
        assertEquals(2, act.binding.imChatRecycler.getAdapter().getItemCount());
        Shots.save(act, "AIIMChatActivityTest");
    }
}
