// On the stand-in: a listener enters a voice room, whose IM group announces the entry, so the room
// shows its info, and another member's line shows their name, as the listener's own does; a gift the coins cover is
// sent and one they don't offers a top-up; a question asked is verified and goes into its order; the room's services
// list with their prices, and one the coins cover is bought; leaving, told to the room's group, closes the room; a room
// created opens with its creator as host, who sets its welcome line and notice, which read back, and it is listed.
package com.live.chat.activity;

import static org.junit.Assert.assertEquals;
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
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.pay.dialog.ChargeYLBDialog;

import com.live.chat.LiveService;
import com.live.chat.dialog.NoticeDialog;
import com.live.chat.dialog.SkillDialog;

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
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class VoiceRoomStandInTest {

    /**
     * Forces an exact 1080 by 2340 size so recyclers bind their rows and text views get laid out.
     * Reading before this would find no rows.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2340);
    }

    /** The text views the view holds. */
    private static List<TextView> texts(View view) {
        List<TextView> out = new ArrayList<>();
        // Depth-first and pre-order: a view's own text comes before its children's, and children
        // follow index order. EditTexts are TextViews, so typed text is included.
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts the view shows, laid out, each followed by a bar. */
    private static String shown(View view) {
        // Lays the view out first so recycler rows exist. For example, a row with a name view then
        // a message view yields "Name|Message|", which the chat checks below search for.
        layOut(view);
        StringBuilder out = new StringBuilder();
        for (TextView t : texts(view)) out.append(t.getText()).append('|');
        return out.toString();
    }

    /** The room binds LiveService; Robolectric hands it the service's own binder, as Android would. */
    private static ServiceController<LiveService> liveService(Application app) {
        // create() runs only onCreate; the service is never started. The binder returned by onBind
        // is registered for this exact intent, so the room's bind call connects to this instance.
        ServiceController<LiveService> service = Robolectric.buildService(LiveService.class).create();
        Intent bind = new Intent(app, LiveService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, LiveService.class), service.get().onBind(bind));
        return service;
    }

    /** The text of the last toast shown (the app's toasts carry their own view). */
    private static String toast() {
        // Null when no toast has been shown yet. The waits below treat that as not done.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast without a custom view carries plain text, which the shadow returns. Otherwise
        // the text sits in the view's textview child.
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(com.kotlin.net.R.id.textview)).getText().toString();
    }

    @Test
    public void aListenerSeesTheRoomAfterJoiningAndSendsAGift() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        // RECORD_AUDIO is granted before the room opens, and the same is done in each test.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The run is closed when the block exits, including when an assertion fails.
        try (StandInRun run = new StandInRun("jobs/VoiceRoom")) {
            ServiceController<LiveService> service = liveService(app);
            StandInRun.failOnCrash();
            run.logIn("13900000003");
            VoiceRoomActivity room = (VoiceRoomActivity) run.show(new Intent(app, VoiceRoomActivity.class).putExtra("roomId", "1601"));
            TextView title = room.binding.getRoot().findViewById(com.live.chat.R.id.titleText);
            // Each wait is followed by the same check as an assertion, so a wait that gives up
            // still fails with the server log attached.
            StandInRun.runUntil(() -> "Night talk: can't sleep?".equals(title.getText().toString()));
            assertEquals("room info not shown; log: " + run.server.log, "Night talk: can't sleep?", title.getText().toString());
            assertEquals(View.VISIBLE, room.binding.questionActionView.getVisibility());
            run.shoot(room, "VoiceRoomActivity");
            // another member's line comes over the room's IM group with their name
            run.server.im("2001", null, "1601", "Good evening, all.", null, null);
            StandInRun.runUntil(() -> shown(room.binding.chatMsgRecy).contains("River Stone|Good evening, all.|"));
            assertTrue(shown(room.binding.chatMsgRecy), shown(room.binding.chatMsgRecy).contains("River Stone|Good evening, all.|"));
            // the listener's own line shows her name too
            EditText line = room.binding.voiceRoomInputView.findViewById(com.live.chat.R.id.topInputText);
            line.setText("Evening, River.");
            // IME_ACTION_SEND calls the editor's action listener just as the keyboard's send key
            // would, and that sends the line.
            line.onEditorAction(EditorInfo.IME_ACTION_SEND);
            StandInRun.runUntil(() -> shown(room.binding.chatMsgRecy).contains("Evening, River.|"));
            assertTrue(shown(room.binding.chatMsgRecy), shown(room.binding.chatMsgRecy).contains("Quiet Harbor|Evening, River.|"));

            room.binding.getRoot().findViewById(com.live.chat.R.id.lookerGiveGiftBtn).performClick();
            // The gift dialog opens after the click, so the test waits until it is showing before
            // using it.
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog gifts = ShadowDialog.getLatestDialog();
            // No gift is picked first, so this send uses whichever gift the dialog selects by
            // default. The expected toast reads "赠送成功".
            gifts.findViewById(com.live.chat.R.id.sendGiftBtn).performClick();
            StandInRun.runUntil(() -> "赠送成功".equals(toast()));
            assertEquals("赠送成功", toast());

            // the teapot costs more than the coins left: the top-up offer opens
            RecyclerView list = gifts.findViewById(com.live.chat.R.id.liveGiftRecy);
            layOut(list);
            // Child 1 is the second row of the gift list.
            list.getChildAt(1).performClick();
            // the tap rebinds the rows, which is what picks the gift
            layOut(list);
            // settle lets the work posted by the rebind run before sending.
            StandInRun.settle(10);
            gifts.findViewById(com.live.chat.R.id.sendGiftBtn).performClick();
            // Sending a gift the coins don't cover must open ChargeYLBDialog rather than send.
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ChargeYLBDialog);
            assertTrue(run.server.log.toString(), ShadowDialog.getLatestDialog() instanceof ChargeYLBDialog);
            ShadowDialog.getLatestDialog().dismiss();
            gifts.dismiss();

            // a question passes the check and is bought: its order carries it, and the coins left don't cover it
            room.binding.questionActionView.performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            ((EditText) ask.findViewById(com.live.chat.R.id.askQuestionEt)).setText("How do I fall asleep again?");
            ask.findViewById(com.live.chat.R.id.askQuestionBtn).performClick();
            // The top-up dialog appearing shows the order was placed and came back short of coins.
            // The last logged order/create request must also carry the question text.
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ChargeYLBDialog);
            assertTrue("no order for the question; log: " + run.server.log,
                    String.valueOf(run.server.lastLogged("POST /order/create")).contains("How do I fall asleep again?"));
            ShadowDialog.getLatestDialog().dismiss();
            ask.dismiss();

            // the room's services, on the public line
            room.binding.publicChatView.performClick();
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SkillDialog);
            Dialog skills = ShadowDialog.getLatestDialog();
            View services = skills.getWindow().getDecorView();
            layOut(services);
            StringBuilder names = new StringBuilder();
            for (TextView t : texts(services)) names.append(t.getText()).append('|');
            // One service name must be listed and the other must not.
            assertTrue(names.toString(), names.indexOf("Ten minutes on the mic|") >= 0 && names.indexOf("A private line") < 0);
            // its prices; the private line costs more than the coins left (a top-up is offered), the public one is paid
            services.findViewById(com.live.chat.R.id.selectBtnParent).performClick();
            Dialog buy = ShadowDialog.getLatestDialog();
            assertEquals("3 12", ((TextView) buy.findViewById(com.live.chat.R.id.publicChatPrice)).getText() + " "
                    + ((TextView) buy.findViewById(com.live.chat.R.id.privateChatPrice)).getText());
            ((CheckBox) buy.findViewById(com.live.chat.R.id.checkBox)).setChecked(true);
            // The private option is chosen first. Its price exceeds the coins left, so the top-up
            // dialog must appear.
            buy.findViewById(com.live.chat.R.id.privateView).performClick();
            buy.findViewById(com.live.chat.R.id.buy).performClick();
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ChargeYLBDialog);
            assertTrue(run.server.log.toString(), ShadowDialog.getLatestDialog() instanceof ChargeYLBDialog);
            ShadowDialog.getLatestDialog().dismiss();
            // settle gives the dismissed top-up dialog's work time to finish before the second
            // purchase.
            StandInRun.settle(8);
            buy.findViewById(com.live.chat.R.id.publicView).performClick();
            buy.findViewById(com.live.chat.R.id.buy).performClick();
            // A successful public purchase closes the skills dialog. The dialog then on top must
            // show "购买成功".
            StandInRun.runUntil(() -> !skills.isShowing());
            assertTrue("not bought; log: " + run.server.log, shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买成功|"));
            ShadowDialog.getLatestDialog().dismiss();

            // 退出房间 from the menu: the room closes once the room's group hears it
            room.binding.getRoot().findViewById(com.live.chat.R.id.moreBtn).performClick();
            View menu = null;
            // The menu opens as a window added to the window manager rather than as a dialog, so
            // its view is found by searching all added views for closeRoom. The last view found is
            // kept.
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(room.getWindowManager())).getViews()) {
                if (v.findViewById(com.live.chat.R.id.closeRoom) != null) menu = v;
            }
            assertTrue("no menu", menu != null);
            menu.findViewById(com.live.chat.R.id.closeRoom).performClick();
            // The confirmation dialog's rightBtn confirms. The room finishes only once its group
            // is told of the leave.
            ShadowDialog.getLatestDialog().findViewById(com.kotlin.ui.R.id.rightBtn).performClick();
            StandInRun.runUntil(room::isFinishing);
            assertTrue("the room stayed open; log: " + run.server.log, room.isFinishing());
            service.destroy();
        }
    }

    /** A member coming into the room, announced over its IM group, shows as a line saying they came in. */
    @Test
    public void aMemberComingInShowsAsALineSayingSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        try (StandInRun run = new StandInRun("jobs/VoiceRoomJoinLine")) {
            ServiceController<LiveService> service = liveService(app);
            StandInRun.failOnCrash();
            run.logIn("13939000001");
            VoiceRoomActivity room = (VoiceRoomActivity) run.show(new Intent(app, VoiceRoomActivity.class).putExtra("roomId", "1601"));
            TextView title = room.binding.getRoot().findViewById(com.live.chat.R.id.titleText);
            StandInRun.runUntil(() -> "Night talk: can't sleep?".equals(title.getText().toString()));
            // Instead of text, an event payload carrying the member's id, name and identity is
            // sent to group 1601. The room must turn it into a line reading "River Stone|进入了房间|".
            run.server.im("2001", null, "1601", null, "{\"eventId\":1300,\"event\":{\"roomId\":\"1601\","
                    + "\"user\":{\"userId\":\"2001\",\"nickName\":\"River Stone\",\"avatar\":\"\",\"identity\":4}}}", null);
            StandInRun.runUntil(() -> shown(room.binding.chatMsgRecy).contains("River Stone|进入了房间|"));
            assertTrue(shown(room.binding.chatMsgRecy), shown(room.binding.chatMsgRecy).contains("River Stone|进入了房间|"));
            service.destroy();
        }
    }

    @Test
    public void aRoomCreatedIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        try (StandInRun run = new StandInRun("jobs/VoiceRoomCreate")) {
            ServiceController<LiveService> service = liveService(app);
            StandInRun.failOnCrash();
            run.logIn("13900000005");
            // A plain Activity is shown only as the context the router starts from.
            Activity host = run.show(new Intent(app, Activity.class));
            KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/create/voice/room");
            // run.follow receives the screen class the route is expected to open.
            CreateVoiceRoomActivity create = run.follow(CreateVoiceRoomActivity.class);
            StandInRun.runUntil(() -> create.getBinding().roomTypeFlowLayout.getChildCount() > 0);
            // Exactly two room types must be laid out.
            assertEquals(2, create.getBinding().roomTypeFlowLayout.getChildCount());
            create.getBinding().roomTitleEdit.setText("Bell at nine");
            create.getBinding().createRoom.performClick();
            // Create opens a confirmation dialog at once. Its checkbox must be ticked before
            // buyBtn.
            Dialog confirm = ShadowDialog.getLatestDialog();
            ((CheckBox) confirm.findViewById(com.live.chat.R.id.checkbox)).setChecked(true);
            confirm.findViewById(com.live.chat.R.id.buyBtn).performClick();
            StandInRun.runUntil(create::isFinishing);
            assertTrue("the create screen stayed open; log: " + run.server.log, create.isFinishing());
            // the new room opens at once, its creator as its host, who sets its welcome line and its notice
            VoiceRoomActivity room = run.follow(VoiceRoomActivity.class);
            TextView title = room.binding.getRoot().findViewById(com.live.chat.R.id.titleText);
            StandInRun.runUntil(() -> "Bell at nine".equals(title.getText().toString()));
            room.binding.welcomeBtn.performClick();
            Dialog welcome = ShadowDialog.getLatestDialog();
            ((EditText) welcome.findViewById(com.live.chat.R.id.welcomeEditText)).setText("Tea is on the table.");
            welcome.findViewById(com.live.chat.R.id.saveBtn).performClick();
            // The welcome line counts as saved when a toast reading "保存成功" appears.
            StandInRun.runUntil(() -> "保存成功".equals(toast()));
            room.binding.notice.performClick();
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
            NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
            // editBtn is visible here because the room's creator is its host.
            assertEquals(View.VISIBLE, notice.getBinding().editBtn.getVisibility());
            // The first click on editBtn enters edit mode. After the text is entered and settled,
            // the second click saves, and the wait ends when actionText reads "编辑" again.
            notice.getBinding().editBtn.performClick();
            notice.getBinding().noticeEdit.setText("Phones on silent, please.");
            StandInRun.settle(8);
            notice.getBinding().editBtn.performClick();
            StandInRun.runUntil(() -> "编辑".contentEquals(notice.getBinding().actionText.getText()));
            notice.dismiss();
            // the notice opened again, and the room's info, read them back
            room.binding.notice.performClick();
            // The wait is for a NoticeDialog other than the dismissed one, so the text read comes
            // from a newly opened dialog.
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog() != notice);
            assertEquals("Phones on silent, please.", ((NoticeDialog) ShadowDialog.getLatestDialog()).getBinding().noticeText.getText().toString());
            // The room's info is fetched straight from the server by room id, to check that the
            // welcome line was stored there and not only shown.
            try (InputStream in = new URL(run.server.address() + "/chat-room/room/info?roomId=" + room.roomId()).openStream()) {
                String info = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(info, info.contains("\"welcomeContent\":\"Tea is on the table.\""));
            }

            KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/voice/room/list");
            VoiceRoomListActivity rooms = run.follow(VoiceRoomListActivity.class);
            StringBuilder titles = new StringBuilder();
            // Each poll lays out the list again and clears titles, so titles holds only the latest
            // pass's row titles. The wait ends when the new room is among them.
            StandInRun.runUntil(() -> {
                View page = rooms.getFragments().get(0).getView();
                RecyclerView list = page == null ? null : page.findViewById(com.live.chat.R.id.recyclerView);
                if (list == null) return false;
                layOut(list);
                titles.setLength(0);
                for (int i = 0; i < list.getChildCount(); i++) {
                    titles.append(((TextView) list.getChildAt(i).findViewById(com.live.chat.R.id.roomTitle)).getText()).append('|');
                }
                return titles.indexOf("Bell at nine") >= 0;
            });
            run.shoot(rooms, "VoiceRoomListActivity");
            // Both the existing room and the one just created must be listed.
            assertTrue(titles.toString(), titles.indexOf("Night talk: can't sleep?|") >= 0 && titles.indexOf("Bell at nine|") >= 0);
            service.destroy();
        }
    }
}
