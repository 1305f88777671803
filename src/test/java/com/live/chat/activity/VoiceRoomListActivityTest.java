// Browse live voice rooms (route voice/room/list opens VoiceRoomListActivity, POST chat-room/voice-room/index).
package com.live.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.kymeditation.business.helper.KYRouter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceRoomListActivityTest {
    private HttpServer server;
    /**
     * Records "METHOD path body" for each request. The server's handler threads add to it while
     * the test thread reads it into failure messages, which is why it is a CopyOnWriteArrayList.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void answerOnThisMachine() throws IOException {
        // Port 0 makes the system pick a free port, so the real port has to be read back
        // afterwards when the base URLs are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context on "/" catches every path, so no request can fail for want of a handler.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The whole body is read so a POST's form data shows in the log, e.g. "POST
            // /chat-room/voice-room/index <body>".
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Only a path ending in voice-room/index gets a filled result, with a title, one tag
            // and one room. Every other call gets an empty success result, so other screens'
            // requests still get a success status instead of a missing handler.
            String answer = path.endsWith("voice-room/index")
                    ? "{\"status\":\"success\",\"result\":{\"title\":\"Rooms tonight\",\"tags\":[{\"text\":\"MBTI\",\"pagelink\":\"\"}],"
                      + "\"room_list\":[{\"room_id\":\"5\",\"room_title\":\"Night talk\",\"avatar\":\"\",\"room_type\":\"1\"}]}}"
                    : "{\"status\":\"success\",\"result\":{}}";
            // The header length must be the byte count rather than the string length. Here they
            // agree only because the replies are ASCII.
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            // Closing the body stream ends the exchange; without it the client would wait for more
            // data.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The built address ends in a slash.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both base URLs point at this server, so calls through either one land here.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        // The hybrid base is the same address with its final slash cut off by substring.
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        // A delay of 0 stops at once without waiting for exchanges still running.
        server.stop(0);
    }

    @Test
    public void routeOpensTheRoomListAndShowsTheRooms() throws InterruptedException {
        // A plain set-up Activity only serves as the context the router starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/voice/room/list");
        // The route may start its screen from the activity or through the application context, so
        // both shadows are checked in turn.
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the route started nothing", next);
        assertEquals(VoiceRoomListActivity.class.getName(), next.getComponent().getClassName());

        // The activity is built from the routed intent, so any extras the route adds reach it.
        VoiceRoomListActivity rooms = Robolectric.buildActivity(VoiceRoomListActivity.class, next).setup().get();
        TextView title = null;
        // The list loads off the main thread. Up to 50 rounds of a 100 ms sleep (about 5 s) give
        // the reply time to arrive, and idle() then runs the main-thread work it posted.
        for (int i = 0; i < 50 && title == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment's view is null until the fragment has created it, which can be later
            // than setup().
            RecyclerView list = rooms.getFragments().get(0).getView() == null ? null
                    : rooms.getFragments().get(0).getView().findViewById(com.live.chat.R.id.recyclerView);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // A RecyclerView creates no child rows until it is measured and laid out, so a
                // fixed 1080 by 1920 size is forced on it.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                // The loop ends once the first row's roomTitle is found; until rows exist, title
                // stays null and the loop goes on.
                title = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(com.live.chat.R.id.roomTitle) : null;
            }
        }
        // The message carries every logged request, to show whether the list call was made at all.
        assertNotNull("no room listed; requests: " + requests, title);
        assertEquals("Night talk", title.getText().toString());
        // The reply's "title" is expected in the activity's roomDesc view, not in a list row.
        assertEquals("Rooms tonight", rooms.getBinding().roomDesc.getText().toString());
        Shots.save(rooms, "VoiceRoomListActivityTest");
        // The list request must be the first one the app sent.
        assertTrue(requests.toString(), requests.get(0).startsWith("POST /chat-room/voice-room/index"));
    }

    @Test
    public void theRoomsStillShowAfterTheScreenIsRecreated() throws InterruptedException {
        // recreate() tears the activity down and builds a new instance, so the room must show
        // again in the rebuilt screen. No intent is passed here.
        VoiceRoomListActivity rooms = Robolectric.buildActivity(VoiceRoomListActivity.class).setup().recreate().get();
        TextView title = null;
        for (int i = 0; i < 50 && title == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // After recreation the fragment at index 0 can belong to the new instance, with its
            // view still unset, hence the null check.
            View page = rooms.getFragments().get(0).getView();
            RecyclerView list = page == null ? null : page.findViewById(com.live.chat.R.id.recyclerView);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                title = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(com.live.chat.R.id.roomTitle) : null;
            }
        }
        assertNotNull("no room listed after recreation; requests: " + requests, title);
        assertEquals("Night talk", title.getText().toString());
    }
}
