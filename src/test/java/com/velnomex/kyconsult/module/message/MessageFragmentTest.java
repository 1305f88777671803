// The message tab opens on "my consults" and switches to "my messages", each list in its own page; a consult
// message that comes in through the socket is listed under "my consults". Each row of "my messages" opens its own
// tab of the message screen. On the stand-in, opening 系统通知 marks its notices read, which clears the row's mark.
package com.velnomex.kyconsult.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.message.MessageActivity;
import com.google.android.material.tabs.TabLayout;
import com.dalnotra.kotlin.websocket.util.MessageHandleUtil;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.util.KYConsultDBUtil;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.velnomex.kyconsult.notice.ConsultNoticeActivity;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.kotlin.net.Urls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs on Robolectric with native graphics; two tests build their own host activity, and two run
 * against a server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageFragmentTest {

    @Before
    public void pointAtThisMachine() {
        // All three base URLs point at port 1 on the loopback address, so requests from tests
        // without their own server go to this machine and not to the configured hosts.
        Urls.Companion.setBASE_URL("http://127.0.0.1:1/");
        Urls.Companion.setNEW_DOMAIN_BASE_URL("http://127.0.0.1:1/");
        Urls.Companion.setHYBRID_BASE_URL("http://127.0.0.1:1");
    }

    /**
     * Returns the last child fragment that is not hidden, in the manager's order, or null if there
     * is none; the tab's pages are told apart by their hidden state.
     */
    private static Fragment shown(MessageFragment tab) {
        Fragment visible = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) visible = f;
        }
        return visible;
    }

    @Test
    public void tabShowsConsultsThenMessages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment tab = new MessageFragment();
        // commitNow adds the tab at once, so its child fragments exist when the looper is idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling the main looper runs work the fragment posted while starting.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(shown(tab)), shown(tab) instanceof ConsultMyMessageFragment);
        // With no consults, the red point of the first page stays gone.
        assertEquals(View.GONE, tab.getBinding().redPoint0.getVisibility());

        // Clicking rlMyMsg must swap the visible page and mark tvMyMsg selected.
        tab.getBinding().rlMyMsg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(shown(tab)), shown(tab) instanceof ConsultSysMessageFragment);
        assertTrue(tab.getBinding().tvMyMsg.isSelected());
        Shots.save(host, "MessageFragmentTest");
        // each row opens its own tab of the message screen, 系统通知 the first
        String[][] rowTab = {{"系统通知", "通知"}, {"回复我的", "评论"}, {"收到的赞", "赞"}, {"新增关注", "关注"}, {"@我的", "@我"}};
        ViewGroup rows = shown(tab).requireView().findViewById(R.id.sysMessageList);
        for (String[] rt : rowTab) {
            // Every row whose view shows the label is clicked; the next started intent is then
            // taken for that label.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Shots.shows(rows.getChildAt(i), rt[0])) rows.getChildAt(i).performClick();
            }
            // getNextStartedActivity pops the intent the click started, and the message screen is
            // built from it, so its selected tab follows what the row asked for.
            MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            TabLayout tabs = messages.findViewById(cc.velnomex.message.R.id.messageTabLayout);
            // The row label is the assertion message, so a failure names the row.
            assertEquals(rt[0], rt[1], tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        }
    }

    @Test
    public void openingTheSystemNoticesClearsTheirMark() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MessageNotices")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13938800002");
            StandInRun.failOnCrash();
            FragmentActivity host = (FragmentActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
            MessageFragment tab = new MessageFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            // The first page, the consult list, is the one that holds the notice row and its
            // unread mark.
            View mine = shown(tab).requireView();
            // The mark is awaited because the unread count arrives from the server after the
            // fragment is added.
            StandInRun.runUntil(() -> mine.findViewById(R.id.unReadViewNum).getVisibility() == View.VISIBLE);
            assertEquals("the unread notice's mark", View.VISIBLE, mine.findViewById(R.id.unReadViewNum).getVisibility());
            mine.findViewById(R.id.clSys).performClick();
            ConsultNoticeActivity notices = run.follow(ConsultNoticeActivity.class);
            // Waits until the server has logged the POST that marks the notices read, before
            // leaving the screen.
            StandInRun.runUntil(() -> run.server.log.stream().anyMatch(l -> l.startsWith("POST /notification/message/read")));
            notices.finish();
            // The notices are finished and the run goes back, so the tab is returned to before its
            // mark is checked again.
            run.back();
            StandInRun.runUntil(() -> mine.findViewById(R.id.unReadViewNum).getVisibility() == View.GONE);
            assertEquals("the notice read still marked", View.GONE, mine.findViewById(R.id.unReadViewNum).getVisibility());
        }
    }

    @After
    public void logOut() {
        // Login data is released after each test, including the token and alias cached directly in
        // the socket test.
        LoginModule.INSTANCE.releaseLoginData();
    }

    @Test
    public void aConsultMessageThatComesInIsListedUnderMyConsults() throws Exception {
        // JobServer is closed by try-with-resources when the test ends.
        try (JobServer server = new JobServer()) {
            // Room 31 is the user's consult with counsellor 7.
            server.answer("consult_api/chat/info", "{\"status\":\"success\",\"result\":{\"id\":31,\"doctor\":{\"user_id\":7}}}");
            // Token and alias are cached by hand in place of a login.
            LoginCacheUtils.INSTANCE.cacheToken("tk");
            LoginCacheUtils.INSTANCE.cacheUserAliasId("9");
            // Home has the consult module listen to the socket; the socket hands on a message broadcast.
            KYConsultModule.INSTANCE.initData();
            MessageHandleUtil.INSTANCE.handleMessageBroadcast("{\"protocol\":\"message.broadcast\",\"version\":1,\"data\":{"
                    + "\"content\":{\"message\":\"今晚又失眠了\",\"avatar\":\"\",\"nickname\":\"Dr Lin\"},\"channel\":1,"
                    + "\"create_time\":1700000000000,\"friend_id\":7,\"from_user_id\":7,\"room_id\":31,\"type\":0,"
                    + "\"uuid\":\"m-31-1\",\"room\":{\"id\":31,\"type\":1}}}");
            // Waits until the broadcast has been stored as the newest message for friend 7, before
            // the tab reads the list.
            JobServer.runUntil(() -> KYConsultDBUtil.INSTANCE.getChatMsgNewest("7") != null);

            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MessageFragment tab = new MessageFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView chats = shown(tab).requireView().findViewById(R.id.recyclerView);
            assertEquals(1, chats.getAdapter().getItemCount());
            // Measure and layout at 1080 by 1920 px make the RecyclerView create its row views, so
            // child 0 exists to read.
            chats.measure(0, 0);
            chats.layout(0, 0, 1080, 1920);
            assertEquals("今晚又失眠了", ((TextView) chats.getChildAt(0).findViewById(R.id.itemMyMessageContent)).getText().toString());
        }
    }
}
