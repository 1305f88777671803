// On the stand-in: a voice-room talent's page opens as a talent's, with its counts, and shows the owner's
// tools to the owner alone, and 关注动态 (which follows) and 订阅 to a visitor alone; a subscription to the talent is kept
// and read back when the page opens again, and 马上聊聊 opens the chat with that talent.
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.app.component.constant.IntentKeyStringConstant;
import com.velnomex.imchat.IMChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Three flows on the talent page, each with its own StandInRun data set and login. talent() opens
 * the page and waits for it to settle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class TalentSubscribeStandInTest {

    /** The talent's page (the caller's own for ""), once the talent's counts and state have come. */
    private static Activity talent(StandInRun run, Application app, String id) throws Exception {
        // An empty id opens the logged-in user's own page. Any other id opens that talent's page.
        PersonalDetailActivity page = (PersonalDetailActivity) run.show(new Intent(app, PersonalDetailActivity.class).putExtra("id", id));
        // Waits for both a non-empty service count and at least one fragment, because the check
        // below reads fragment 0.
        StandInRun.runUntil(() -> {
            TextView counts = page.findViewById(com.live.chat.R.id.tv_service);
            return counts != null && counts.length() > 0 && page.getSupportFragmentManager().getFragments().size() > 0;
        });
        // The first fragment must be a TalentDetailFragment for the page to count as a talent's.
        assertTrue("not a talent's page", page.getSupportFragmentManager().getFragments().get(0) instanceof TalentDetailFragment);
        return page;
    }

    @Test
    public void aSubscriptionIsKeptAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        try (StandInRun run = new StandInRun("jobs/TalentSubscribe")) {
            StandInRun.failOnCrash();
            // The login comes after failOnCrash and before the first page opens.
            run.logIn("13900000016");
            Activity page = talent(run, app, "2005");
            TextView button = page.findViewById(com.live.chat.R.id.tv_subscribe);
            // A visitor who has not subscribed sees "订阅频道". After the click the label should
            // become "已订阅".
            assertEquals("订阅频道", button.getText().toString());
            button.performClick();
            StandInRun.runUntil(() -> "已订阅".equals(button.getText().toString()));
            // The page is finished and backed out of, so the next talent() call builds a new page.
            // Its "已订阅" then comes from the kept subscription.
            page.finish();
            run.back();

            Activity again = talent(run, app, "2005");
            run.shoot(again, "PersonalDetailActivity");
            assertEquals("已订阅", ((TextView) again.findViewById(com.live.chat.R.id.tv_subscribe)).getText().toString());
        }
    }

    @Test
    public void theOwnersToolsShowOnTheirOwnPageAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        try (StandInRun run = new StandInRun("jobs/TalentOwnPage")) {
            StandInRun.failOnCrash();
            run.logIn("13938200001");
            // These three tools belong to the owner. tv_focus and tv_subscribe below are for
            // visitors.
            int[] tools = {com.live.chat.R.id.editProfileView, com.live.chat.R.id.talentSetting, com.live.chat.R.id.startLiving};
            Activity own = talent(run, app, "");
            // isShown is true only when the view and every ancestor are visible and attached, so a
            // hidden parent also fails.
            for (int tool : tools) assertTrue("the owner misses a tool", own.findViewById(tool).isShown());
            int[] visitorsOnly = {com.live.chat.R.id.tv_focus, com.live.chat.R.id.tv_subscribe};
            for (int button : visitorsOnly) assertFalse("the owner sees a visitor's button", own.findViewById(button).isShown());
            own.finish();
            run.back();

            // The same ids are checked the other way on alias 2005, the page a visitor sees.
            Activity other = talent(run, app, "2005");
            run.shoot(other, "PersonalDetailActivity-visitor");
            for (int tool : tools) assertFalse("a visitor sees the owner's tools", other.findViewById(tool).isShown());
            for (int button : visitorsOnly) assertTrue("a visitor misses a button", other.findViewById(button).isShown());
            TextView focus = other.findViewById(com.live.chat.R.id.tv_focus);
            // Clicking tv_focus follows, and the label is polled for "已关注".
            focus.performClick();
            StandInRun.runUntil(() -> "已关注".contentEquals(focus.getText()));
            assertEquals("已关注", focus.getText().toString());
            // Each count is a label, a space and the number. Here both are 0 for this talent.
            assertEquals("服务次数 0", ((TextView) other.findViewById(com.live.chat.R.id.tv_service)).getText().toString());
            assertEquals("获赞 0", ((TextView) other.findViewById(com.live.chat.R.id.tv_praise)).getText().toString());
        }
    }

    @Test
    public void talkNowOpensTheChatWithTheTalent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        try (StandInRun run = new StandInRun("jobs/TalentChat")) {
            StandInRun.failOnCrash();
            run.logIn("13900134001");
            Activity page = talent(run, app, "2005");
            // tv_do starts the chat, and run.follow picks up the IMChatActivity it launched.
            page.findViewById(com.live.chat.R.id.tv_do).performClick();
            IMChatActivity chat = run.follow(IMChatActivity.class);
            TextView name = chat.findViewById(com.velnomex.imchat.R.id.anotherNickName);
            // The peer's nickname fills in after the chat loads, so the test waits for non-empty
            // text before taking the shot.
            StandInRun.runUntil(() -> name.getText().length() > 0);
            run.shoot(chat, "IMChatActivity");
            // The chat's Intent carries the talent's alias id "2005", the same id the page was
            // opened with.
            assertEquals("2005", chat.getIntent().getStringExtra(IntentKeyStringConstant.INSTANCE.getToAliasId()));
            assertEquals("Evening Bell", name.getText().toString());
        }
    }
}
