// A private chat between two users (neither a talent) loads the chat info and opens the in-page input, and a
// notice kept in the chat's history draws as its card. A login hands the chat's page the user's values as strings.
package cc.velnomex.kymeditation.business.friends.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseChatToolbarActivity;
import cc.velnomex.kymeditation.bean.users.PubUser;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.utils.chat.MessageChat;
import com.dalnotra.kotlin.utils.chat.TextMessage;
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendData;
import com.google.gson.Gson;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateChatActivityTest {
    private HttpServer server;
    /**
     * Holds the request body of the latest chat-info call. It is volatile because the server's
     * handler thread writes it and the test thread reads it.
     */
    private volatile String asked;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path other than chat-info gets the JSON literal null as its data inside a
            // code-0 envelope.
            String data = "null";
            // Only chat-info reads the body. It answers with a from-account u-1 and a to-account
            // u-3, both with isTalent false, neither blocked nor subscribed.
            if (exchange.getRequestURI().getPath().endsWith("/talent/chat-info")) {
                ByteArrayOutputStream in = new ByteArrayOutputStream();
                try (InputStream is = exchange.getRequestBody()) {
                    // transferTo copies the whole request body into the buffer, which is then
                    // decoded as UTF-8 to keep the target id for the assertions.
                    is.transferTo(in);
                }
                asked = in.toString(StandardCharsets.UTF_8);
                data = "{\"isBlocked\":false,\"isSubscribe\":false,"
                        + "\"fromAccount\":{\"askAuth\":[],\"avatar\":\"\",\"id\":\"u-1\",\"isTalent\":false,\"liveStatus\":0,\"name\":\"我\",\"product\":[],\"roomId\":\"\"},"
                        + "\"toAccount\":{\"askAuth\":[],\"avatar\":\"\",\"id\":\"u-3\",\"isTalent\":false,\"liveStatus\":0,\"name\":\"小月\",\"product\":[],\"roomId\":\"\"}}";
            }
            // Both answers share this envelope: code 0, an empty message and domain, and the
            // chosen data.
            byte[] body = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response, since the body stream is written without
            // try-with-resources here.
            exchange.close();
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three base URLs point at this one server, so whichever one the page uses reaches the
        // same handler.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
        // Clears the alias id and token cached by the login test, so they do not carry into the
        // next test.
        LoginModule.INSTANCE.releaseLoginData();
    }

    @Test
    public void privateChatOpensTheInputBetweenUsers() throws InterruptedException {
        // A notice card (message type 3) that u-3's chat received earlier, as the socket client keeps it.
        String notice = "{\"protocol\":\"chat\",\"version\":1,\"data\":{\"type\":3,\"uuid\":\"n-1\",\"friend_id\":3,\"from_user_id\":3,"
                + "\"content\":{\"card\":{\"title\":\"倾诉回信\",\"summary\":\"月食君给你回信了\",\"url\":\"\",\"image\":\"\"}}}}";
        // Saves the notice under target u-3 with uuid n-1 before the activity opens, so loading
        // the history finds it. assertTrue fails the test if the save reports false.
        assertTrue(DbUtils.saveChatMsg(true, notice, "u-3", "n-1", 2, false, true, true, System.currentTimeMillis()));
        // TARGET_ID names the other user, and chat-info is expected to carry this id in its
        // request body.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity.class).putExtra(com.dalnotra.kotlin.commom.RouterConstants.TARGET_ID, "u-3");
        PrivateChatActivity act = Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        // Polls up to about five seconds, each round sleeping for the network thread and idling
        // the looper, until the bottom input turns visible.
        for (int i = 0; i < 50 && act.findViewById(R.id.consultChatBottomInput).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A non-null body proves chat-info was called, and its u-3 content proves the target id
        // was sent.
        assertNotNull(asked);
        assertTrue(asked, asked.contains("u-3"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.consultChatBottomInput).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.toNewIMChat).getVisibility());
        // A separate wait is needed, because the first loop ends as soon as the input shows and
        // says nothing about the history. tvTitle only exists once a card has been drawn.
        for (int i = 0; i < 50 && act.findViewById(R.id.tvTitle) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView title = act.findViewById(R.id.tvTitle);
        assertNotNull(title);
        // The title must equal the card title stored in the saved notice.
        assertEquals("倾诉回信", title.getText().toString());
        Shots.save(act, "PrivateChatActivityTest");
    }

    @Test
    public void aKeptRecordThatCannotBeReadLeavesTheRestOfTheHistory() throws InterruptedException {
        // A notice kept without its card cannot be mapped; the card kept after it still draws.
        String broken = "{\"protocol\":\"chat\",\"version\":1,\"data\":{\"type\":3,\"uuid\":\"n-0\",\"friend_id\":3,\"from_user_id\":3,\"content\":{}}}";
        // This is the same readable notice as in the first test, stored with uuid n-1.
        String notice = "{\"protocol\":\"chat\",\"version\":1,\"data\":{\"type\":3,\"uuid\":\"n-1\",\"friend_id\":3,\"from_user_id\":3,"
                + "\"content\":{\"card\":{\"title\":\"倾诉回信\",\"summary\":\"月食君给你回信了\",\"url\":\"\",\"image\":\"\"}}}}";
        // One timestamp is used for both saves, so the two records sit exactly one second apart.
        long now = System.currentTimeMillis();
        // The broken record is kept a second earlier, so it comes before the good card. The test
        // then shows that a record that cannot be read does not stop the ones after it.
        assertTrue(DbUtils.saveChatMsg(true, broken, "u-3", "n-0", 2, false, true, true, now - 1000));
        assertTrue(DbUtils.saveChatMsg(true, notice, "u-3", "n-1", 2, false, true, true, now));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity.class).putExtra(com.dalnotra.kotlin.commom.RouterConstants.TARGET_ID, "u-3");
        PrivateChatActivity act = Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        // If the broken record stopped the history load, no tvTitle would appear, the loop would
        // run out, and assertNotNull would fail.
        for (int i = 0; i < 50 && act.findViewById(R.id.tvTitle) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView title = act.findViewById(R.id.tvTitle);
        assertNotNull(title);
        assertEquals("倾诉回信", title.getText().toString());
    }

    @Test
    public void aMatchCardShownBeforeTheFirstPageStaysAboveIt() {
        // isMatch true opens the page as a match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity.class)
                .putExtra(com.dalnotra.kotlin.commom.RouterConstants.TARGET_ID, "u-3").putExtra("isMatch", true);
        PrivateChatActivity act = Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        // A profile with only a nickname is delivered by hand before any history, as a profile
        // answer arriving first would be.
        PubUser her = new PubUser();
        her.setNickname("小月");
        act.onRequestUserInfoSuccess(her);
        // This is a received text message with the current time, handed over as the first history
        // page.
        MessageChat hello = new MessageChat();
        hello.setContent(TextMessage.obtain("在吗"));
        hello.setMessageDirection(MessageChat.MessageDirection.RECEIVE);
        hello.setSentTime(System.currentTimeMillis());
        // The list is wrapped in a new ArrayList so it can be changed. The boolean is passed to
        // the page as the test has it.
        act.onGetHistoryMsgSuccess(new ArrayList<>(Collections.singletonList(hello)), true);
        // The page must hold two entries with the history message at index 1. The entry at index 0
        // is what the profile call added, so it stays above the first page.
        assertEquals(2, act.mAdapter.getData().size());
        assertEquals(hello, act.mAdapter.getData().get(1));
    }

    @Test
    public void aMessageThatComesBeforeTheProfileShowsInTheChat() {
        // A numeric target "3" is used, matching friend_id and from_user_id 3 in the socket data
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity.class)
                .putExtra(com.dalnotra.kotlin.commom.RouterConstants.TARGET_ID, "3");
        PrivateChatActivity act = Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        // The socket hands on a line from user 3 while the page still waits for 3's profile.
        MessageSendData data = new Gson().fromJson("{\"channel\":0,\"type\":0,\"uuid\":\"m-1\",\"friend_id\":3,"
                + "\"from_user_id\":3,\"to_user_id\":12,\"create_time\":1,\"content\":{\"message\":\"在吗\"}}", MessageSendData.class);
        // Posted as the socket hands a message on. The check runs right after, with no looper
        // idling, so the test relies on the event reaching the adapter during the post.
        EventBus.getDefault().post(new Event.AddChatEvent(data));
        // The message is found by its uuid m-1 through getUId.
        assertTrue("the line isn't in the chat", act.mAdapter.getData().stream().anyMatch(m -> "m-1".equals(m.getUId())));
    }

    @Test
    public void aLoginHandsThePageItsValuesAsStrings() throws Exception {
        // Caches alias id 12 and old token tk7, which the page's JavaScript call is expected to
        // echo.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("12");
        LoginCacheUtils.INSTANCE.cacheOldToken("tk7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity.class).putExtra(com.dalnotra.kotlin.commom.RouterConstants.TARGET_ID, "u-3");
        PrivateChatActivity act = Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        // onLoginSuccess is declared on BaseChatToolbarActivity and is not reachable from here, so
        // it is looked up there and made accessible.
        Method login = BaseChatToolbarActivity.class.getDeclaredMethod("onLoginSuccess", String.class);
        login.setAccessible(true);
        login.invoke(act, "exam");
        // The expected call passes the alias id, the token and the given argument, each as a
        // quoted string. The shadow WebView returns the last URL passed to loadUrl.
        assertEquals("javascript:setAppAuthToken(\"12\",\"tk7\",\"exam\")",
                shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
