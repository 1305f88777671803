// Route /party/chat opens the tea party room, which joins, loads who is on line and the party and shows them; the host closes mics, turns the notice and ends the party; a mic request agreed to shows agreed on its own row alone.
package cc.velnomex.ky.mvp.ui.activity.teaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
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
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils;
import cc.velnomex.ky.services.RtcControlService;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;

/**
 * Exercises the tea party room against a JDK HttpServer on a free local port. The server records
 * each request as method, URI and body, then answers by path: join with an error or a join result,
 * user-info with two users, the party detail with an admin id, and an empty success for anything
 * else. Setup caches user 7's id and token and binds RtcControlService to its own binder. Each
 * test routes into the room and waits on recorded requests while idling the main looper. Teardown
 * takes the room down its lifecycle before stopping the server and the service and releasing login
 * data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeaPartyMainActivityTest {
    /**
     * Created in answer for each test, so it is still null if a test fails before that; stop
     * checks for this.
     */
    private HttpServer server;
    /**
     * Written on the server's handler threads and read on the test thread, hence the copy-on-write
     * list. Searches run over its toString.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private ServiceController<RtcControlService> service;
    /**
     * Set in enter; stop tears the activity down only when a test got that far.
     */
    private ActivityController<TeaPartyMainActivity> room;
    // The join is answered once the room has drawn its first frame, as a network answer comes after it on a phone.
    private final CountDownLatch shown = new CountDownLatch(1);

    /**
     * Only identity varies between calls. The result names user id 7 with the nickname me, which
     * is the same id logIn caches.
     */
    private static String join(int identity) {
        return "{\"status\":\"success\",\"result\":{\"admin_global_ban\":0,\"avatar\":\"\",\"ban\":0,\"begin_time\":0,"
                + "\"channel_id\":\"party11\",\"chat_id\":1,\"id\":7,\"identity\":" + identity + ",\"is_public\":true,"
                + "\"join_id\":70,\"nickname\":\"me\",\"number\":1,\"party_id\":11,\"party_type\":2,\"room_id\":55,"
                + "\"token\":\"rtc\",\"user_status\":1,\"is_first_join\":true,\"first_join_notice\":\"welcome\"}}";
    }

    /**
     * Host 99 and me 7 are both on line. The list size and all_count are both 2, matching the 2人
     * the guest test reads.
     */
    private static final String USERS = "{\"status\":\"success\",\"result\":{\"list\":["
            + "{\"id\":99,\"identity\":2,\"nickname\":\"host\",\"avatar\":\"\",\"number\":0,\"user_status\":1,\"join_id\":90},"
            + "{\"id\":7,\"identity\":1,\"nickname\":\"me\",\"avatar\":\"\",\"number\":1,\"user_status\":1,\"join_id\":70}],"
            + "\"other_info\":{\"all_count\":2,\"notice_current_show\":1,\"remain_count\":3}}}";

    /**
     * admin_id names the host. answer passes 7, the cached user, when identity is 2 and 98
     * otherwise, so only identity 2 makes this user the host.
     */
    private static String detail(long adminId) {
        return "{\"status\":\"success\",\"result\":{\"id\":11,\"title\":\"Evening tea\",\"admin_id\":" + adminId + ","
            + "\"admin_2_id\":98,\"begin_time\":4102444800,\"end_time_expect\":4102452000,\"partners\":[],\"online_partners\":[],"
            + "\"party_info\":{\"notices\":[{\"notice\":\"Be kind\",\"tip\":\"Say hello\"}],\"category_ids\":[]},"
            + "\"party_room\":{\"type\":2,\"admin_quick_copy\":[\"hi\"],\"background_music\":[],\"open_mike_times\":[]}}}";
    }

    /**
     * Waits at most five seconds and ignores whether the count reached zero, so a join whose room
     * never draws is answered late instead of blocking the handler thread for good. An interrupt
     * restores the flag and returns.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * With identity 0, join answers with an error. With 2, the detail makes the cached user the
     * admin. Any other value gives a plain member.
     */
    private void answer(int identity) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at the root catches every path.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            // Holds the join answer until enter counts shown down after setup, so the answer comes
            // after the room's first frame.
            if (path.endsWith("party-call/join")) await(shown);
            // For answer(2), a path ending in party-call/join gets join(2) and party-list/11 gets
            // detail(7). Anything else, such as party/ban, gets an empty success result.
            String answer = path.endsWith("party-call/join") ? identity == 0
                    ? "{\"status\":\"error\",\"result\":{\"error_code\":10001,\"error_msg\":\"party over\"}}" : join(identity)
                    : path.endsWith("party-call/user-info") ? USERS
                    : path.endsWith("party-list/11") ? detail(identity == 2 ? 7 : 99)
                    : "{\"status\":\"success\",\"result\":{}}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, which differs from the string's length when the
            // text holds multi-byte characters.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Port 0 at create picks a free port, and the real port is read back here.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @Before
    public void logIn() {
        // Id 7 is the id the join and user-info answers give to me.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("7");
        LoginCacheUtils.INSTANCE.cacheToken("tk");
        // The room binds RtcControlService; Robolectric hands it the service's own binder, as Android would.
        Application app = RuntimeEnvironment.getApplication();
        // The service exists before any room binds to it and is destroyed in stop.
        service = Robolectric.buildService(RtcControlService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RtcControlService.class), service.get().onBind(new Intent()));
    }

    @After
    public void stop() {
        // Pause, stop and destroy run in order, then the idle lets posted teardown work run before
        // the server goes away.
        if (room != null) room.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // stop(0) closes the server at once without waiting for open exchanges.
        if (server != null) server.stop(0);
        service.destroy();
        LoginModule.INSTANCE.releaseLoginData();
    }

    private void waitFor(String request) throws InterruptedException {
        // Up to 50 rounds, each a real 100 ms sleep plus 100 ms of looper time. The sleep gives
        // the server thread time to answer, and the idle delivers results posted to the main
        // thread. That is about five seconds before the assertion prints every request.
        for (int i = 0; i < 50 && !requests.toString().contains(request); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(requests.toString(), requests.toString().contains(request));
    }

    /** identity 0: the server refuses the join. */
    private TeaPartyMainActivity enter() throws InterruptedException {
        // A bare activity to route from. The route only records the next started intent, and the
        // room is then built from that intent by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/party/chat?party_id=11");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        assertEquals(TeaPartyMainActivity.class.getName(), next.getComponent().getClassName());
        // The route's party_id query value arrives as the teaparty_id extra.
        assertEquals("11", next.getStringExtra("teaparty_id"));

        // setup takes the room through create, start and resume. Only after that is shown counted
        // down, which releases the held join.
        room = Robolectric.buildActivity(TeaPartyMainActivity.class, next).setup();
        TeaPartyMainActivity main = room.get();
        shown.countDown();
        // Up to 60 rounds until the detail has been asked for or the room is finishing, which is
        // how a refused join ends the loop.
        for (int i = 0; i < 60 && !requests.toString().contains("party-list/11") && !main.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A further 300 ms sleep and one second of looper time let the detail's answer be applied
        // after its request.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void aGuestJoinsTheRoomAndSeesThePartyAndItsChat() throws Exception {
        answer(1);
        TeaPartyMainActivity main = enter();
        assertTrue(requests.toString(), requests.toString().contains("POST /match_api/party-call/join"));
        assertTrue(requests.toString(), requests.toString().contains("match_api/party-call/user-info?"));
        TextView title = main.findViewById(R.id.chatTitleText);
        assertEquals("Evening tea", title.getText().toString());
        // 2人 follows from the two users in USERS.
        assertEquals("2人", ((TextView) main.findViewById(R.id.onLineNumText)).getText().toString());
        // A first visit shows the guide pictures over the room; a tap on each moves on to the next.
        ViewGroup root = main.findViewById(R.id.rootView);
        // Each guide is a ScrollView added last to rootView. Clicking its first child's first
        // child moves on, and the loop ends once the last child is no longer a ScrollView.
        while (root.getChildAt(root.getChildCount() - 1) instanceof ScrollView) {
            ((ViewGroup) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0)).getChildAt(0).performClick();
        }
        Shots.save(main, "TeaPartyMainActivityTest");
        RecyclerView online = main.findViewById(R.id.onlinePeopleRecycler);
        // The plain ints 1080 and 200 act as UNSPECIFIED specs because their mode bits are zero.
        // The layout that follows sets the bounds, so every adapter item can become a child.
        online.measure(1080, 200);
        online.layout(0, 0, 1080, 200);
        assertEquals(online.getAdapter().getItemCount(), online.getChildCount());
        assertTrue(online.getChildCount() > 0);
        assertEquals("Be kind", ((TextView) main.findViewById(R.id.tvNoticeContent)).getText().toString());
        RecyclerView chat = main.findViewById(R.id.chatMsgRecycler);
        assertTrue("no join notice in the chat", chat.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theHostClosesAllMicsTurnsTheNoticeAndEndsTheParty() throws Exception {
        // Identity 2 makes the detail name user 7 as admin, so the host's controls show.
        answer(2);
        TeaPartyMainActivity main = enter();
        View controls = main.findViewById(R.id.controlGroupView);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals("全员闭麦", ((TextView) controls.findViewById(R.id.freeTalkText)).getText().toString());

        controls.findViewById(R.id.freeTalkView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation before closing all mics", confirm);
        // rightBtn confirms closing the mics here. The end dialog below confirms with leftBtn.
        confirm.findViewById(R.id.rightBtn).performClick();
        waitFor("POST /match_api/party/ban");
        // Only the first ban request is checked; its body must carry ban 2 and party_id 11.
        String ban = requests.stream().filter(r -> r.contains("party/ban")).findFirst().get();
        assertTrue(ban, ban.contains("\"ban\":2") && ban.contains("\"party_id\":11"));

        controls.findViewById(R.id.afterNoticeView).performClick();
        waitFor("POST /match_api/party/notice/11/change");

        main.findViewById(R.id.moreControlView).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        TextView end = more.findViewById(R.id.endTeaparty);
        assertEquals("结束本场茶话会", end.getText().toString());
        end.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        waitFor("POST /match_api/party-call/end {\"party_id\":11}");
        // A short wait and idle let the end's answer reach the room before stop tears it down.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMicRequestAgreedToShowsAgreedOnItsOwnRowAlone() throws Exception {
        answer(2);
        TeaPartyMainActivity main = enter();
        // the mics closed to all, as the room's ban message leaves them
        TeapartyUtils.INSTANCE.findOnlineSelf().setAdmin_global_ban(FreeTalkHandler.INSTANCE.getBAN());
        // Two applications, from users 31 and 32, each add a chat row.
        for (long id : new long[]{31, 32}) main.onReceiveApplyFreeTalk(new OnlinePeopleData(0, "", 2, id, 3, true, "guest" + id, 0, 2, 0, 0, false));
        RecyclerView chat = main.findViewById(R.id.chatMsgRecycler);
        // With n items after the two applications, 31's row is at n-2 and 32's at n-1.
        int asked = chat.getAdapter().getItemCount() - 2;
        // The holder is created and bound by hand, outside any layout, so the test picks which
        // position it shows.
        RecyclerView.ViewHolder row = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(asked));
        chat.getAdapter().bindViewHolder(row, asked);
        TextView agree = row.itemView.findViewById(R.id.msgBtn);
        agree.performClick();
        // leftBtn confirms agreeing. The agree then leads to a party/ban request, which waitFor
        // waits on.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        waitFor("party/ban");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已同意", agree.getText().toString());
        // the row's holder, scrolled on to the other request, and another holder scrolled back to the one agreed to
        chat.getAdapter().bindViewHolder(row, asked + 1);
        // Bound to 32's row, the same holder reads 同意 again, so the view itself keeps no agreed
        // state.
        assertEquals("同意", agree.getText().toString());
        RecyclerView.ViewHolder back = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(asked));
        chat.getAdapter().bindViewHolder(back, asked);
        // A fresh holder bound to 31's row reads 已同意, so the agreed state stays with that request.
        assertEquals("已同意", ((TextView) back.itemView.findViewById(R.id.msgBtn)).getText().toString());
    }

    @Test
    public void aRefusedJoinClosesTheRoom() throws Exception {
        answer(0);
        TeaPartyMainActivity main = enter();
        // The refused join finishes the room, and enter's loop stops on isFinishing.
        assertTrue("the room stays open after a refused join", main.isFinishing());
        // user-info is never asked for after a refused join.
        assertTrue(requests.toString(), !requests.toString().contains("party-call/user-info"));
    }
}
