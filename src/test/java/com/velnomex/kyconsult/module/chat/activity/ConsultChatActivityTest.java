// On the stand-in: a user's chat with a counsellor (route consult/chat -> ConsultChatActivity,
// counselling/chatInfo, IM): the input is open for the free messages, the counsellor's auto-reply comes in over IM, two
// messages go out (beside a two-line one its 未读 label and avatar whole), each reported (free/message/remind) and
// counted off the free messages the chat shows next time, and the chat's order button leads through the order page to
// the cashier, where moon coins pay for it. The counsellor's 结束服务 on that talk ends it
// (counselling/service/close); a counsellor's tap on one of her 常用语 in a chat puts the whole word into the input; her chat's header counts her orders with the user, and for a user who
// never ordered from her, her first-contact tip shows its text alone, the user's messages on screen around it; an order
// left unpaid is not counted, and the auto-reply comes once however often the chat opens.
package com.velnomex.kyconsult.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.pay.cashier.CashierActivity;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.kotlin.login.LoginModule;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.order.CreateConsultOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ConsultChatActivityTest {

    @Test
    public void chatsWithTheCounsellorAndOrders() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultChat")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Activity chat = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            StandInRun.runUntil(() -> run.server.lastLogged("GET /counselling/chatInfo") != null);
            StandInRun.settle(10);
            assertEquals(View.VISIBLE, chat.findViewById(R.id.consultChatBottomInput).getVisibility());

            // The counsellor's auto-reply arrives over IM a little after the first visit's greeting.
            RecyclerView messages = chat.findViewById(R.id.chatRecycler);
            StandInRun.runUntil(() -> shows(messages, "Hello, I am here."));
            assertTrue("the counsellor's reply shows", shows(messages, "Hello, I am here."));

            EditText input = chat.findViewById(R.id.widgetRecordInput);
            String twoLines = "I wake at four every night and can't sleep.";
            for (String line : new String[]{twoLines, "Then I lie awake until six."}) {
                input.setText(line);
                chat.findViewById(R.id.widgetRecordButtonSend).performClick();
                StandInRun.settle(5);
            }
            StandInRun.runUntil(() -> shows(messages, "Then I lie awake until six."));
            messages.requestLayout();
            run.shoot(chat, "ConsultChatActivity-talked");
            // Beside the two-line message, its 未读 label, bubble and avatar each show whole.
            for (int id : new int[]{R.id.vChatStatusView, R.id.layoutContentRight, R.id.userPhotoRight}) {
                View part = row(messages, twoLines).findViewById(id);
                Rect onScreen = new Rect();
                assertTrue(part.getGlobalVisibleRect(onScreen) && onScreen.width() == part.getWidth());
            }
            assertTrue(shows(messages, twoLines) && shows(messages, "Then I lie awake until six."));

            // The chat opened again counts the two sent off the day's three free messages.
            Activity again = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            EditText inputAgain = again.findViewById(R.id.widgetRecordInput);
            StandInRun.runUntil(() -> String.valueOf(inputAgain.getHint()).contains("剩1条"));
            assertTrue(String.valueOf(inputAgain.getHint()), String.valueOf(inputAgain.getHint()).contains("剩1条"));
            again.finish();
            run.back();

            // The order button opens the order page; its order goes to the cashier.
            chat.findViewById(R.id.tvOrderBtn).performClick();
            Activity order = run.follow(CreateConsultOrderActivity.class);
            StandInRun.settle(10);
            ((CheckBox) order.findViewById(R.id.consultInstantOrderINotHave)).setChecked(true);
            order.findViewById(R.id.submitOrder).performClick();
            StandInRun.settle(3);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            CashierActivity cashier = run.follow(CashierActivity.class);

            // Paid in moon coins, the talk is in service with the counsellor; her 结束服务 ends it, and her chat, told
            // over IM, shows it no longer in service, without its countdown.
            cashier.binding.payView.databing.layoutPayMethodMoon.performClick();
            cashier.binding.payView.databing.ivTermSwitch.setSelected(true);
            cashier.binding.payView.databing.tvPayBtn.performClick();
            StandInRun.runUntil(cashier::isFinishing);
            run.logIn("13900000002");
            Activity counsellor = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2001"));
            View top = counsellor.findViewById(R.id.topView);
            TextView status = top.findViewById(R.id.tvStatus);
            StandInRun.runUntil(() -> "服务中".contentEquals(status.getText()));
            assertEquals("服务中", status.getText().toString());
            // Her header counts her orders with him (the one he had and this one), so he is no first contact.
            assertEquals("服务TA 2 次", ((TextView) top.findViewById(R.id.serviceMeTimes)).getText().toString());
            assertFalse("no first-contact tip", shows(counsellor.findViewById(R.id.chatRecycler), FIRST_CONTACT));
            closeService(counsellor);
            StandInRun.runUntil(() -> "未在服务".contentEquals(status.getText()));
            run.shoot(counsellor, "ConsultChatActivity-closed");
            assertEquals("未在服务", status.getText().toString());
            assertEquals(View.GONE, top.findViewById(R.id.layoutDownTime).getVisibility());
        }
    }

    private static final String FIRST_CONTACT = "该用户首次与您沟通，建议先自我介绍并询问用户称呼哦～";

    @Test
    public void aFirstContactsTipShowsItsTextAlone() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultChatFirst")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13940600001");
            StandInRun.failOnCrash();
            String user = LoginModule.INSTANCE.currentAccount().getId();

            // A new user, who has never ordered from her, writes to the counsellor; she opens the chat, where the
            // first-contact tip comes under the message, and the user writes again: the tip is its text alone, and
            // both messages are on screen.
            run.logIn("13900000002");
            String first = "I have slept badly since spring.", then = "Most nights I wake at three.";
            run.server.im(user, "2002", null, first, null, "{\"appKey\":\"ly\"}");
            Activity counsellor = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", user));
            RecyclerView messages = counsellor.findViewById(R.id.chatRecycler);
            StandInRun.runUntil(() -> shows(messages, FIRST_CONTACT));
            run.server.im(user, "2002", null, then, null, "{\"appKey\":\"ly\"}");
            StandInRun.runUntil(() -> shows(messages, then));
            run.shoot(counsellor, "ConsultChatActivity-firstContact");
            for (String line : new String[]{first, then}) {
                View said = row(messages, line);
                Rect onScreen = new Rect();
                assertTrue(line, said.getGlobalVisibleRect(onScreen) && onScreen.height() == said.getHeight());
            }
            List<View> seen = new ArrayList<>();
            visible((ViewGroup) row(messages, FIRST_CONTACT), seen);
            assertEquals("the tip row shows its text alone", 1, seen.size());
            assertEquals(FIRST_CONTACT, ((TextView) seen.get(0)).getText().toString());
        }
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Shots.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The views that show inside the group, leaving out the groups that only hold them. */
    private static void visible(ViewGroup group, List<View> seen) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) visible((ViewGroup) v, seen);
            else seen.add(v);
        }
    }

    /** 结束服务 from the chat's top-right menu, confirmed in its dialog. */
    public static void closeService(Activity chat) throws InterruptedException {
        chat.findViewById(R.id.topView).findViewById(R.id.ivMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.closeService).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.kotlin.ui.R.id.rightBtn).performClick();
        StandInRun.settle(5);
    }

    @Test
    public void aCounsellorsCommonWordGoesIntoTheInputWhole() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultChatWords")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            String word = "Hello, I am here. Take your time.";
            Activity chat = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2001"));
            StandInRun.settle(10);
            chat.findViewById(R.id.widgetRecordButtonPic).performClick();
            chat.findViewById(R.id.layoutCommonUseWords).performClick();
            View words = chat.findViewById(R.id.layoutWordsContainer);
            StandInRun.runUntil(() -> {
                words.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                words.layout(0, 0, 1080, 1920);
                return Shots.shows(words, word);
            });
            words.findViewById(R.id.itemCommonTermContent).performClick();
            run.shoot(chat, "ConsultChatActivity-word");
            assertEquals(word, ((EditText) chat.findViewById(R.id.widgetRecordInput)).getText().toString());
        }
    }

    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Shots.shows(list, text);
    }

    @Test
    public void anUnpaidOrderIsNoService() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultChatUnpaid")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // River, served once (his order of data.json), orders again by WeChat, which leaves it unpaid: her header
            // counts one.
            Activity chat = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            StandInRun.runUntil(() -> run.server.lastLogged("GET /counselling/chatInfo") != null);
            StandInRun.settle(10);
            chat.findViewById(R.id.tvOrderBtn).performClick();
            Activity order = run.follow(CreateConsultOrderActivity.class);
            StandInRun.settle(10);
            ((CheckBox) order.findViewById(R.id.consultInstantOrderINotHave)).setChecked(true);
            order.findViewById(R.id.submitOrder).performClick();
            StandInRun.settle(3);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            CashierActivity cashier = run.follow(CashierActivity.class);
            cashier.binding.payView.databing.layoutWechatPay.performClick();
            cashier.binding.payView.databing.ivTermSwitch.setSelected(true);
            cashier.binding.payView.databing.tvPayBtn.performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("POST /payment/create") != null);
            run.switchTo("13900000002");
            Activity counsellor = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2001"));
            TextView times = counsellor.findViewById(R.id.topView).findViewById(R.id.serviceMeTimes);
            StandInRun.runUntil(() -> times.getText().toString().startsWith("服务TA"));
            assertEquals("服务TA 1 次", times.getText().toString());
        }
    }

    @Test
    public void theAutoReplyComesOnceHoweverOftenTheChatOpens() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultChatReplyOnce")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13941000001");
            StandInRun.failOnCrash();
            // Each opening of the chat asks for the counsellor's auto-reply; the third holds as many as the first (the
            // IM stand-in lives as long as the JVM, and an earlier test's user of the same id may have left one).
            int[] replies = new int[3];
            for (int i = 0; i < 3; i++) {
                Activity chat = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                        .putExtra("ANOTHER_ALIAS_ID", "2002"));
                int asked = i + 1;
                StandInRun.runUntil(() -> run.server.log.stream()
                        .filter(l -> l.startsWith("POST /counselling/doctor/trigger/autoReply")).count() == asked);
                StandInRun.settle(10);
                replies[i] = rows(chat.findViewById(R.id.chatRecycler), "Hello, I am here.");
                chat.finish();
                run.back();
            }
            assertTrue("the first opening gets the reply", replies[0] > 0);
            assertEquals("replies on the third opening", replies[0], replies[2]);
        }
    }

    /** How many of the list's rows show the text. */
    private static int rows(RecyclerView list, String text) {
        if (!shows(list, text)) return 0;
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Shots.shows(list.getChildAt(i), text)) n++;
        }
        return n;
    }
}
