// On the stand-in: the host entering the party sees the controls, closes the mics, moves the notice on
// and ends the party, which closes the room; a member leaving closes their room and leaves RTC, and the host's end,
// told to the room, closes a member's room too; a member back in a room they spoke in sees their line again. The mic
// queue, with a second phone on its own: the host opens the mics, lists a watcher's application, agrees and sends the
// speaker down; a watcher joins as a looker, applies once the mics open, speaks, is sent down and is refused.
package cc.velnomex.ky.mvp.ui.activity.teaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.kotlin.login.AppCache;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.FreeTalkPositionDialog;
import cc.velnomex.ky.services.RtcControlService;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import com.velnomex.kyconsult.common.util.KYConsultModule;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class TeaPartyControlsStandInTest {

    /** The party's room, entered from its route, once the party's details have come. */
    private static TeaPartyMainActivity enter(StandInRun run, Application app) throws Exception {
        Activity from = run.show(new Intent(app, Activity.class));
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/party/chat?party_id=801");
        TeaPartyMainActivity room = run.follow(TeaPartyMainActivity.class);
        StandInRun.runUntil(() -> room.getTeapartyDetailData() != null);
        StandInRun.settle(10);
        return room;
    }

    /** Taps the view, then the dialog's button the tap opened. */
    private static void confirm(View tap, int button) throws InterruptedException {
        tap.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(button).performClick();
        StandInRun.settle(2);
    }

    /** 退出 / 结束本场茶话会 from the room's menu, and 是. */
    private static void endOrLeave(TeaPartyMainActivity room) throws InterruptedException {
        confirm(room.findViewById(R.id.moreControlView), R.id.endTeaparty);
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
    }

    /** The window's views, laid out as the next frame would. */
    private static View laidOut(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2340);
        return decor;
    }

    /** Whether the room's list (its chat, or who is on line) shows the line, laid out as the next frame would. */
    private static boolean shows(Activity room, int list, String line) {
        return Shots.shows(laidOut(room.getWindow().getDecorView()).findViewById(list), line);
    }

    private static boolean shows(Activity room, String line) {
        return shows(room, R.id.chatMsgRecycler, line);
    }

    /** The host's 上麦申请 list, opened from the controls. */
    private static FreeTalkPositionDialog applications(TeaPartyMainActivity room) throws InterruptedException {
        FreeTalkPositionDialog before = room.getFreeTalkPositionDialog();
        StandInRun.settle(10); // the control takes one tap in 800 ms
        room.findViewById(R.id.openTalkPositionView).performClick();
        StandInRun.runUntil(() -> room.getFreeTalkPositionDialog() != before);
        laidOut(room.getFreeTalkPositionDialog().getWindow().getDecorView());
        return room.getFreeTalkPositionDialog();
    }

    /** The text of the last toast shown (the app's toasts carry their own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(com.kotlin.net.R.id.textview)).getText().toString();
    }

    /** What the stand-in answers a POST of the body as the user of the token (another phone). */
    private static String post(StandInRun run, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(run.server.address() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The token of another phone, logged in by its SMS code on its own. */
    private static String token(StandInRun run, String phone) throws IOException {
        post(run, "/user/sendMobileCodeLogin", null, "{\"mobile\":\"" + phone + "\"}");
        String login = post(run, "/user/loginMobile", null, "{\"mobile\":\"" + phone + "\",\"code\":\""
                + run.server.lastLogged("SMS code for " + phone + ":") + "\"}");
        return JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    private static ServiceController<RtcControlService> rtcService(Application app) {
        StartTest.bindTheServicesHomeUses(app);
        // the room binds RtcControlService; Robolectric hands it the service's own binder, as Android would
        ServiceController<RtcControlService> rtc = Robolectric.buildService(RtcControlService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RtcControlService.class), rtc.get().onBind(new Intent()));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return rtc;
    }

    @Test
    public void theHostClosesTheMicsMovesTheNoticeAndEndsTheParty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<RtcControlService> rtc = rtcService(app);
        try (StandInRun run = new StandInRun("jobs/TeaPartyHost")) {
            StandInRun.failOnCrash();
            run.logIn("13900000002");
            TeaPartyMainActivity room = enter(run, app);
            ViewGroup controls = room.findViewById(R.id.controlGroupView);
            assertEquals("the host's controls are hidden", View.VISIBLE, controls.getVisibility());

            TextView mics = controls.findViewById(R.id.freeTalkText);
            assertEquals("全员闭麦", mics.getText().toString());
            confirm(controls.findViewById(R.id.freeTalkView), R.id.rightBtn);
            StandInRun.runUntil(() -> "自由开麦".equals(mics.getText().toString()));
            assertEquals("the room never heard the mics closed; log: " + run.server.log, "自由开麦", mics.getText().toString());

            TextView notice = room.findViewById(R.id.tvNoticeContent);
            assertEquals("Be kind, speak in turn.", notice.getText().toString());
            controls.findViewById(R.id.afterNoticeView).performClick();
            StandInRun.runUntil(() -> notice.getText().toString().startsWith("Name one thing"));
            assertEquals("Name one thing you can let go of tonight.", notice.getText().toString());
            run.shoot(room, "TeaPartyMainActivity-host");

            endOrLeave(room);
            StandInRun.runUntil(room::isFinishing);
            assertTrue("the room stayed open after the end; log: " + run.server.log, room.isFinishing());
        } finally {
            rtc.destroy();
        }
    }

    @Test
    public void aMemberLeavingClosesTheirRoomAndTheHostsEndClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<RtcControlService> rtc = rtcService(app);
        AtomicBoolean leftRtc = new AtomicBoolean();
        RtcEngine.create(app, "stand-in", new IRtcEngineEventHandler() {
            @Override
            public void onLeaveChannel(RtcStats stats) {
                leftRtc.set(true);
            }
        });
        try (StandInRun run = new StandInRun("jobs/TeaPartyMember")) {
            run.logIn("13900134000");
            StandInRun.failOnCrash();
            // Home has the consult module listen to the socket; it hears a room's history too
            KYConsultModule.INSTANCE.initData();
            TeaPartyMainActivity room = enter(run, app);
            View edit = room.findViewById(R.id.teapartyBottomEditView);
            ((EditText) edit.findViewById(R.id.etInputContentEdit)).setText("Thank you for the tea");
            edit.findViewById(R.id.tvSend).performClick();
            StandInRun.runUntil(() -> shows(room, "Thank you for the tea"));
            leftRtc.set(false);
            endOrLeave(room);
            StandInRun.runUntil(() -> room.isFinishing() && leftRtc.get());
            assertTrue("the room stayed open after leaving; log: " + run.server.log, room.isFinishing());
            assertTrue("RTC stayed joined", leftRtc.get());
            run.back();

            // back in, the host ends the party from their own phone
            TeaPartyMainActivity again = enter(run, app);
            // the room has a line now: it shows from the room's history, which is no consult's
            StandInRun.runUntil(() -> shows(again, "Thank you for the tea"));
            assertTrue("the room's line doesn't show again; log: " + run.server.log, shows(again, "Thank you for the tea"));
            post(run, "/api/match_api/party-call/end", token(run, "13900000002"), "{\"party_id\":801}");
            StandInRun.runUntil(again::isFinishing);
            assertTrue("the member's room stayed open after the end; log: " + run.server.log, again.isFinishing());
        } finally {
            rtc.destroy();
        }
    }

    @Test
    public void theHostOpensTheMicsAgreesToAWatchersApplicationAndSendsThemDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<RtcControlService> rtc = rtcService(app);
        try (StandInRun run = new StandInRun("jobs/TeaPartyMicQueueHost")) {
            StandInRun.failOnCrash();
            run.logIn("13900000002");
            TeaPartyMainActivity room = enter(run, app);
            // the applications' list's button opens the mics once the seats free are counted
            FreeTalkPositionDialog list = applications(room);
            list.findViewById(R.id.tvBottomBtn).performClick();
            StandInRun.runUntil(() -> Shots.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认开启上麦吗"));
            assertTrue("no seat is free: " + toast(), Shots.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "空闲位置：12"));
            ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();

            // a watcher, on their own phone, joins and applies
            String call = "/api/match_api/party-call/", watcher = token(run, "13940700001");
            post(run, call + "watcher-create", watcher, "{\"party_id\":801,\"nickname\":\"Tulip\",\"avatar\":\"\",\"is_public\":0}");
            post(run, call + "join", watcher, "{\"party_id\":801,\"is_user\":true}");
            post(run, call + "apply-to-partner", watcher, "{\"party_id\":801}");
            FreeTalkPositionDialog asked = applications(room);
            assertTrue("the watcher's application isn't listed; log: " + run.server.log, Shots.shows(asked.getWindow().getDecorView(), "Tulip"));
            ((RecyclerView) asked.findViewById(R.id.recylerView)).getChildAt(0).findViewById(R.id.okFreeTalkView).performClick();
            StandInRun.runUntil(() -> shows(room, R.id.onlinePeopleRecycler, "Tulip"));
            assertTrue("the watcher agreed to isn't on line; log: " + run.server.log, shows(room, R.id.onlinePeopleRecycler, "Tulip"));
            RecyclerView left = applications(room).findViewById(R.id.recylerView);
            assertEquals("the application answered is still open", 0, left.getAdapter().getItemCount());

            // 强制下麦 from the watcher's card
            ViewGroup online = room.findViewById(R.id.onlinePeopleRecycler);
            for (int i = 0; i < online.getChildCount(); i++) {
                if (Shots.shows(online.getChildAt(i), "Tulip")) online.getChildAt(i).findViewById(R.id.onlinePeopleHeader).performClick();
            }
            confirm(ShadowDialog.getLatestDialog().findViewById(R.id.teaPartyUserForceWheat), R.id.rightBtn);
            StandInRun.runUntil(() -> !shows(room, R.id.onlinePeopleRecycler, "Tulip"));
            assertFalse("the watcher sent down is still on line; log: " + run.server.log, shows(room, R.id.onlinePeopleRecycler, "Tulip"));
        } finally {
            rtc.destroy();
        }
    }

    @Test
    public void aWatcherAppliesForTheMicSpeaksIsSentDownAndIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<RtcControlService> rtc = rtcService(app);
        try (StandInRun run = new StandInRun("jobs/TeaPartyMicQueueWatcher")) {
            StandInRun.failOnCrash();
            run.logIn("13940700002");
            // the party page's watcher form: the name and avatar drawn, then into the room
            KYRouter.getInstance().onUniversityRouterJump(run.show(new Intent(app, Activity.class)), "kycc://app.example/tparty/id?party_id=801");
            TeaPartySignUpSucActivity form = run.follow(TeaPartySignUpSucActivity.class);
            StandInRun.runUntil(() -> !form.getHeadUrl().isEmpty() && ((TextView) form.findViewById(R.id.et)).length() > 0);
            form.findViewById(R.id.tvBottomRightBtn).performClick();
            TeaPartyMainActivity room = run.follow(TeaPartyMainActivity.class);
            StandInRun.runUntil(() -> room.getTeapartyDetailData() != null);
            View edit = room.findViewById(R.id.teapartyBottomEditView), voice = edit.findViewById(R.id.voiceStatusView), apply = edit.findViewById(R.id.joinTalkPositionView);
            assertEquals("a watcher joined as a speaker", View.GONE, voice.getVisibility());

            // the host, on their own phone, opens the mics, agrees, sends the watcher down, opens again and refuses
            String call = "/api/match_api/party-call/", host = token(run, "13900000002"), me = AppCache.getInstance().getUserId();
            post(run, call + "open-to-partner", host, "{\"party_id\":801}");
            StandInRun.runUntil(() -> apply.getVisibility() == View.VISIBLE);
            assertEquals("the mics opened offer no 申请上麦", View.VISIBLE, apply.getVisibility());
            apply.performClick();
            StandInRun.runUntil(() -> apply.getVisibility() == View.GONE);
            post(run, call + "agree-to-partner", host, "{\"party_id\":801,\"to_user_id\":" + me + ",\"status\":1}");
            StandInRun.runUntil(() -> voice.getVisibility() == View.VISIBLE);
            assertEquals("the watcher agreed to can't speak", View.VISIBLE, voice.getVisibility());
            assertEquals("你已成功上麦", toast());
            post(run, call + "to-watcher", host, "{\"party_id\":801,\"to_user_id\":" + me + "}");
            StandInRun.runUntil(() -> voice.getVisibility() == View.GONE);
            assertEquals("the watcher sent down still speaks", View.GONE, voice.getVisibility());

            post(run, call + "open-to-partner", host, "{\"party_id\":801}");
            StandInRun.runUntil(() -> apply.getVisibility() == View.VISIBLE);
            StandInRun.settle(10); // the button takes one tap in 800 ms
            apply.performClick();
            StandInRun.runUntil(() -> apply.getVisibility() == View.GONE);
            post(run, call + "agree-to-partner", host, "{\"party_id\":801,\"to_user_id\":" + me + ",\"status\":2}");
            StandInRun.runUntil(() -> "主持人已拒绝你的申请".equals(toast()));
            assertEquals("主持人已拒绝你的申请", toast());
        } finally {
            rtc.destroy();
        }
    }
}
