// On the stand-in: a counsellor's CONSULT tab is their workbench (ConsultFragment, counselling/doctorSimpleInfo):
// it shows their name and service status, and a status set in the status dialog (doctor/updateStatus) is kept and read back;
// a user's message lists its sender by name (user/getCounsellingUserInfoList), and the row opens the chat, where the
// counsellor answers (counselling/chatInfo for the counsellor's own record with that user); the user's name there opens
// the counsellor's remark on them (user/getRemarkUserInfo), and a remark saved reads back and heads the chat; the
// workbench's search (user/searchUserByKeyWord) finds the users who ordered from her. IM keeps each login's own
// conversations: after River writes to her, another user's chat with her holds none of his lines, and her list no row
// of her own; her line to River while she is logged in is his at his next login, unread.
package com.velnomex.kyconsult.module.home.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.chat.activity.ConsultChatActivity;
import com.velnomex.kyconsult.module.chat.view.DoctorStatusDialog;
import com.velnomex.kyconsult.module.search.SearchActivity;
import com.velnomex.kyconsult.module.setting.ConsultDoctorLookUserAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ConsultFragmentTest {

    @Test
    public void theWorkbenchShowsAndKeepsTheStatus() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultWorkbench")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            HomeActivity home = (HomeActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
            StandInRun.settle(10);
            ViewGroup tabs = home.findViewById(cc.velnomex.kymeditation.R.id.custom_tab_container);
            tabs.getChildAt(1).findViewById(cc.velnomex.kymeditation.R.id.ll).performClick();
            StandInRun.runUntil(() -> workbench(home) != null && status(home).equals("可服务"));
            ConsultFragment bench = workbench(home);
            assertNotNull("a counsellor's CONSULT tab is the workbench", bench);
            assertEquals("可服务", status(home));
            assertEquals("Maple Light", ((TextView) bench.requireView().findViewById(R.id.tvNickName)).getText().toString());
            run.shoot(home, "ConsultFragment");

            // Service off in the status dialog: the counsellor rests, and the workbench reads it back.
            bench.requireView().findViewById(R.id.layoutStatusRefresh).performClick();
            StandInRun.settle(5);
            DoctorStatusDialog dialog = null;
            for (Fragment f : bench.getChildFragmentManager().getFragments()) {
                if (f instanceof DoctorStatusDialog) dialog = (DoctorStatusDialog) f;
            }
            assertNotNull("the status dialog opened", dialog);
            dialog.requireView().findViewById(R.id.ivSettingChat).performClick();
            dialog.requireView().findViewById(R.id.tvOk).performClick();
            StandInRun.runUntil(() -> status(home).equals("休息中"));
            assertEquals("休息中", status(home));
            run.shoot(home, "ConsultFragment-resting");

            // A user writes in: the chat list names them, and their row opens the chat, where the counsellor answers.
            run.server.im("2001", "2002", null, "Are you free tonight?", null, "{\"appKey\":\"ly\"}");
            RecyclerView chats = bench.requireView().findViewById(R.id.chatListRecycleView);
            StandInRun.runUntil(() -> shows(chats, "River Stone"));
            run.shoot(home, "ConsultFragment-conversation");
            assertTrue("the user's conversation is listed by name", shows(chats, "River Stone"));
            View row = null;
            for (int i = 0; i < chats.getChildCount(); i++) {
                if (Shots.shows(chats.getChildAt(i), "River Stone")) row = chats.getChildAt(i);
            }
            row.findViewById(R.id.contentLayout).performClick();
            ConsultChatActivity chat = run.follow(ConsultChatActivity.class);
            StandInRun.runUntil(() -> run.server.lastLogged("GET /counselling/chatInfo?userAliasId=2001") != null);
            StandInRun.settle(10);
            ((EditText) chat.findViewById(R.id.widgetRecordInput)).setText("Yes, from eight.");
            chat.findViewById(R.id.widgetRecordButtonSend).performClick();
            RecyclerView messages = chat.findViewById(R.id.chatRecycler);
            StandInRun.runUntil(() -> shows(messages, "Yes, from eight."));
            run.shoot(chat, "ConsultChatActivity-counsellor");
            assertTrue("the counsellor's answer went out", shows(messages, "Yes, from eight."));

            chat.findViewById(R.id.layoutName).performClick();
            ConsultDoctorLookUserAct remark = run.follow(ConsultDoctorLookUserAct.class);
            StandInRun.runUntil(() -> run.server.lastLogged("GET /user/getRemarkUserInfo") != null);
            StandInRun.settle(5);
            ((EditText) remark.findViewById(R.id.etRemarkName)).setText("River, the early walker");
            ((EditText) remark.findViewById(R.id.consultDoctor2UserDesInput)).setText("Wakes at three; trying a phone-free hour.");
            remark.findViewById(R.id.tvSave).performClick();
            StandInRun.runUntil(remark::isFinishing);
            run.back();
            TextView title = chat.findViewById(R.id.topTitleText);
            StandInRun.runUntil(() -> title.getText().toString().equals("River, the early walker"));
            assertEquals("River, the early walker", title.getText().toString());
            chat.findViewById(R.id.layoutName).performClick();
            ConsultDoctorLookUserAct again = run.follow(ConsultDoctorLookUserAct.class);
            EditText name = again.findViewById(R.id.etRemarkName);
            StandInRun.runUntil(() -> name.getText().length() > 0);
            run.shoot(again, "ConsultDoctorLookUserAct-kept");
            assertEquals("River, the early walker", name.getText().toString());
            assertEquals("Wakes at three; trying a phone-free hour.",
                    ((EditText) again.findViewById(R.id.consultDoctor2UserDesInput)).getText().toString());
            again.finish();
            chat.finish();
            run.back();

            // The workbench's search finds a user who ordered from her by name (shown by her remark), and none she never served.
            bench.requireView().findViewById(R.id.ivSearch).performClick();
            SearchActivity search = run.follow(SearchActivity.class);
            RecyclerView results = search.findViewById(R.id.rvResult);
            search(search, "stone");
            StandInRun.runUntil(() -> results.getVisibility() == View.VISIBLE && shows(results, "River, the early walker"));
            run.shoot(search, "SearchActivity-counsellor");
            assertTrue("the user she served isn't found by name", shows(results, "River, the early walker"));
            search(search, "bell");
            StandInRun.runUntil(() -> search.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
            assertEquals("a user she never served is found", View.GONE, results.getVisibility());
        }
    }

    /** Types the word in the search box and presses the keyboard's search key. */
    private static void search(SearchActivity page, String word) {
        EditText box = page.findViewById(R.id.et);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Shots.shows(list, text);
    }

    private static ConsultFragment workbench(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!tab.isAdded()) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof ConsultFragment && f.getView() != null) return (ConsultFragment) f;
            }
        }
        return null;
    }

    private static String status(HomeActivity home) {
        ConsultFragment bench = workbench(home);
        if (bench == null) return "";
        View status = bench.requireView().findViewById(R.id.tvStatus);
        return status == null ? "" : ((TextView) status).getText().toString();
    }

    @Test
    public void eachLoginKeepsItsOwnConversations() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultPerLogin")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            String line = "I walked an hour before bed.";
            Activity chat = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            StandInRun.runUntil(() -> run.server.lastLogged("GET /counselling/chatInfo") != null);
            StandInRun.settle(10);
            ((EditText) chat.findViewById(R.id.widgetRecordInput)).setText(line);
            chat.findViewById(R.id.widgetRecordButtonSend).performClick();
            StandInRun.runUntil(() -> shows(chat.findViewById(R.id.chatRecycler), line));
            chat.finish();
            run.back();

            // Another user logs in on the same app: their chat with her has her auto-reply and none of River's lines.
            run.switchTo("13941000002");
            Activity theirs = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            RecyclerView messages = theirs.findViewById(R.id.chatRecycler);
            StandInRun.runUntil(() -> shows(messages, "Hello, I am here."));
            assertFalse("River's line in another user's chat", shows(messages, line));
            theirs.finish();
            run.back();

            // She logs in: a user who writes to her is listed by name, and no row is her own.
            run.switchTo("13900000002");
            HomeActivity home = (HomeActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
            StandInRun.settle(10);
            ViewGroup tabs = home.findViewById(cc.velnomex.kymeditation.R.id.custom_tab_container);
            tabs.getChildAt(1).findViewById(cc.velnomex.kymeditation.R.id.ll).performClick();
            StandInRun.runUntil(() -> workbench(home) != null);
            run.server.im("2001", "2002", null, "Are you there?", null, "{\"appKey\":\"ly\"}");
            RecyclerView chats = workbench(home).requireView().findViewById(R.id.chatListRecycleView);
            StandInRun.runUntil(() -> shows(chats, "River Stone"));
            run.shoot(home, "ConsultFragment-ownConversations");
            assertFalse("a row of her own", shows(chats, "Maple Light"));

            // She answers River while she is logged in: at his next login the line counts unread beside another
            // counsellor's chat, and his chat with her shows it.
            String answer = "Then try it again tonight.";
            run.server.im("2002", "2001", null, answer, null, "{\"appKey\":\"ly\"}");
            home.finish();
            run.back();
            run.switchTo("13900000001");
            Activity other = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2003"));
            TextView unread = other.findViewById(R.id.unReadNum);
            StandInRun.runUntil(unread::isShown);
            run.shoot(other, "ConsultChatActivity-unreadElsewhere");
            assertEquals("his unread count beside another chat", "1", unread.isShown() ? unread.getText().toString() : "");
            other.finish();
            run.back();
            Activity withHer = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            StandInRun.runUntil(() -> shows(withHer.findViewById(R.id.chatRecycler), answer));
            assertTrue("her line in his chat with her", shows(withHer.findViewById(R.id.chatRecycler), answer));
        }
    }
}
