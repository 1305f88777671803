// On the stand-in: a consult in my consult history (ConsultHistoryActivity, consult_api/user/chat-list)
// opens its chat (KYConsultModule.toConsultChatActivity -> KYUserChatActivity), which takes the latest consult order
// with that counsellor (consult_api/order/lastest) and its room, and shows the room's past messages (message.history);
// dated as they were sent; its new-chat word opens a new chat (ConsultChatActivity).
package com.velnomex.kyconsult.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.velnomex.kyconsult.history.ConsultHistoryActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class KYUserChatActivityTest {

    @Test
    public void aConsultInMyHistoryOpensItsChat() throws Exception {
        try (StandInRun run = new StandInRun("jobs/KYUserChat")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // Home has the consult module listen to the socket, which is up before a past consult is opened
            KYConsultModule.INSTANCE.initData();
            StandInRun.runUntil(() -> run.server.lastLogged("WS open") != null);
            // the order an earlier chat left in the module is gone with that process
            KYConsultModule.INSTANCE.setMChatOrder(null);
            Activity history = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultHistoryActivity.class));
            RecyclerView list = history.findViewById(R.id.historyConsultRecycler);
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).findViewById(R.id.contentLayout).performClick();
            Activity chat = run.follow(KYUserChatActivity.class);
            StandInRun.runUntil(() -> KYConsultModule.INSTANCE.getMChatOrder() != null);
            RecyclerView messages = chat.findViewById(R.id.recylerView);
            StandInRun.runUntil(() -> shows(messages, "Try the phone-free hour tonight"));
            StandInRun.settle(10);
            run.shoot(chat, "KYUserChatActivity");
            assertNotNull("the chat took no order; log: " + run.server.log, KYConsultModule.INSTANCE.getMChatOrder());
            assertEquals("1741", KYConsultModule.INSTANCE.getMChatOrder().getId());
            assertEquals(1701L, KYConsultModule.INSTANCE.getMCurrentChattingRoomId());
            assertTrue("the room's history shows", shows(messages, "I lie awake until three most nights.")
                    && shows(messages, "Try the phone-free hour tonight and tell me how it went."));
            // each is headed with the day it was sent (data.json), not a day of 1970
            assertTrue("the messages' dates", shows(messages, "12月11日") && !shows(messages, "1970"));
            // the session's new-chat word shows and opens a new chat with that counsellor
            View toNewChat = chat.findViewById(R.id.toNewChat);
            assertTrue("the new-chat word doesn't show", toNewChat.isShown() && toNewChat.getWidth() > 0 && Shots.shows(toNewChat, "发起新咨询"));
            toNewChat.performClick();
            assertEquals("2002", run.follow(ConsultChatActivity.class).getAnotherAliasId());
        }
    }

    @Test
    public void aCounsellorWhoseInfoDoesNotComeClosesTheChat() throws Exception {
        // the latest order with the counsellor comes, the counsellor's info (and all else) fails
        HttpServer consult = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        consult.createContext("/", exchange -> {
            boolean order = exchange.getRequestURI().getPath().endsWith("order/lastest");
            byte[] body = (order ? "{\"status\":\"success\",\"result\":{\"id\":\"1741\",\"status\":2,\"consult_status\":2,"
                    + "\"unread_map\":{},\"extra\":{\"room_id\":1701},\"doctor\":{\"id\":\"2002\"}}}"
                    : "{\"status\":\"error\",\"result\":{}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(order ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        consult.start();
        try (StandInRun run = new StandInRun("jobs/KYUserChat")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Urls.Companion.setBASE_URL("http://127.0.0.1:" + consult.getAddress().getPort() + "/");
            Activity chat = run.show(new Intent(RuntimeEnvironment.getApplication(), KYUserChatActivity.class)
                    .putExtra("KEY_DOCTOR_ID", "2002"));
            StandInRun.runUntil(chat::isFinishing);
            assertTrue("the chat without its counsellor stayed open", chat.isFinishing());
        } finally {
            consult.stop(0);
        }
    }

    @Test
    public void aRoomWithNoIdGivesAnEmptyHistory() {
        // an earlier order that never had a room (room_id 0) has no past messages, and they come back at once
        List<?>[] got = new List<?>[1];
        KYConsultModule.INSTANCE.getHistoryMessage(0, list -> {
            got[0] = list;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the history of room 0 never came back", got[0]);
        assertTrue(got[0].isEmpty());
    }

    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Shots.shows(list, text);
    }
}
