// On the stand-in: the private chat knows the other user (their base info) and shows the reply they write
// from their own phone through the app's socket.
package cc.velnomex.kymeditation.business.friends.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kotlin.login.LoginModule;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Runs on a 360 by 780 dp screen, so the text checks and the saved shot see a phone-sized layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PrivateChatReplyTest {

    /** Maple Light (2002) logs in on her own phone, as her app does, and hands back her token. */
    private static String herToken(StandInRun run) throws Exception {
        // Logs the other user in through two POSTs to the run's server. The first asks for an SMS
        // code and the second sends it back, and the token is read from the login answer.
        HttpClient http = HttpClient.newHttpClient();
        // The JSON is left without its closing brace so both bodies can reuse it. The first
        // appends only "}", and the second appends the code field and then "}".
        String phone = "{\"mobile\":\"13900000002\"";
        http.send(HttpRequest.newBuilder(URI.create(run.server.address() + "/user/sendMobileCodeLogin"))
                .POST(HttpRequest.BodyPublishers.ofString(phone + "}")).build(), HttpResponse.BodyHandlers.ofString());
        // The code is read from the server's own log line with this prefix, since no real SMS is
        // sent.
        String code = run.server.lastLogged("SMS code for 13900000002:");
        String login = http.send(HttpRequest.newBuilder(URI.create(run.server.address() + "/user/loginMobile"))
                .POST(HttpRequest.BodyPublishers.ofString(phone + ",\"code\":\"" + code + "\"}")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // Reads data.token from the login answer. A missing data object or token throws and fails
        // the test.
        return JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void theChatShowsTheOtherUsersReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // try-with-resources closes the run even when an assertion fails.
        try (StandInRun run = new StandInRun("jobs/PrivateChatReply")) {
            // Binds the services Home uses, as the Home tests do, before any screen is shown.
            StartTest.bindTheServicesHomeUses(app);
            run.logIn("13900000034");
            // The device user's id is later parsed with Long.parseLong as friend_id, so it must be
            // numeric.
            String me = LoginModule.INSTANCE.currentAccount().getId();
            // The user_id extra names the other user by id.
            Activity chat = run.show(new Intent(app, PrivateChatActivity.class).putExtra("user_id", "2002"));
            // Lets the page load the other user's base info before the name check.
            StandInRun.settle(20);
            assertTrue("the chat names her", Shots.shows(chat.getWindow().getDecorView(), "Maple Light"));

            // The token goes in the query of the socket address. The anonymous client ignores
            // every callback, since it only sends.
            WebSocketClient her = new WebSocketClient(URI.create(run.server.socketAddress() + "?token=" + herToken(run))) {
                @Override public void onOpen(ServerHandshake handshake) { }
                @Override public void onMessage(String message) { }
                @Override public void onClose(int code, String reason, boolean remote) { }
                @Override public void onError(Exception ex) { }
            };
            // Blocks until the handshake completes, so the send below does not go out on an
            // unopened socket.
            her.connectBlocking();
            JsonObject content = new JsonObject();
            content.addProperty("message", "Glad the walk helped.");
            JsonObject data = new JsonObject();
            data.addProperty("uuid", "reply-1");
            // friend_id is the device user's id, which addresses the reply to the chat that is
            // open.
            data.addProperty("friend_id", Long.parseLong(me));
            // Type 0 and channel 0 match the text line used in the chat event test above.
            data.addProperty("type", 0);
            data.addProperty("channel", 0);
            data.add("content", content);
            JsonObject frame = new JsonObject();
            // The frame wraps data under protocol message.send, version 1.
            frame.addProperty("protocol", "message.send");
            frame.addProperty("version", 1);
            frame.add("data", data);
            her.send(frame.toString());

            // Polls until the reply text appears anywhere under the chat's decor view.
            StandInRun.runUntil(() -> Shots.shows(chat.getWindow().getDecorView(), "Glad the walk helped."));
            run.shoot(chat, "PrivateChatActivity-reply");
            // The client is closed before the final check. The check repeats the wait's condition
            // so a failure reads with its own message.
            her.closeBlocking();
            assertTrue("her reply shows", Shots.shows(chat.getWindow().getDecorView(), "Glad the walk helped."));
        }
    }
}
