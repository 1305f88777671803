// On the stand-in with its own data: River Stone publishes a post in the app, Maple Light likes it and replies to
// it; his likes tab lists the like above the one the stand-in starts with, and his comments tab the reply, quoting the post.
// A new user follows him; his follows tab reads 关注 for her, and 互相关注 once he follows her back.
// 我的消息 counts a new follow until the 关注 list has been opened.
package cc.velnomex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity;
import cc.velnomex.message.fragment.interactive.InterfactiveSubFragment1;
import cc.velnomex.message.fragment.interactive.InterfactiveSubFragment2;
import cc.velnomex.message.fragment.like.MessageListLikeFragment;

import com.dalnotra.kotlin.view.activity.commonInput.view.activity.KYCommonInputAct;
import com.google.android.material.tabs.TabLayout;
import com.kotlin.login.LoginModule;
import com.velnomex.bridge.router.RouterUtils;
import com.velnomex.kyconsult.module.message.ConsultSysMessageFragment;
import com.velnomex.kyconsult.module.message.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fixed screen qualifiers and native graphics keep the shots the same between runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MessageActivityStandInTest {

    @Test
    public void theLikesAndCommentsTabsListALikeAndAReplyOnTheUsersPost() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MessageActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // The post is written through the editor screen itself. Its title and content are the
            // exact strings the likes row and the reply's quote are later checked against.
            AddDynamicAct editor = (AddDynamicAct) run.show(new Intent(RuntimeEnvironment.getApplication(), AddDynamicAct.class));
            ((EditText) editor.findViewById(R.id.etTitle)).setText("The phone sleeps in the kitchen");
            ((EditText) editor.findViewById(R.id.etContent)).setText("Night three without it by the bed, and I slept through.");
            // Sending publishes the post. The editor finishing is taken as the sign the post was
            // kept, and back then leaves the screen.
            editor.findViewById(R.id.llSend).performClick();
            StandInRun.runUntil(editor::isFinishing);
            run.back();

            // switchTo changes the logged-in account, so the like and the reply come from another
            // user.
            run.switchTo("13900000002");
            // The post id is not fixed in the data, so newestPost asks the server for the author's
            // topics. "2001" is the author's user id, the same one the follow test routes to.
            KYDynamicActivity post = (KYDynamicActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", newestPost(run, "2001")));
            // getDetailResult stays null until the post detail loads. The like is clicked only
            // after that, then the test waits for isPraise to turn true.
            StandInRun.runUntil(() -> post.getDetailResult() != null);
            post.binding.likeView.performClick();
            StandInRun.runUntil(() -> post.getDetailResult().isPraise());
            // The comment button opens the input page.
            post.binding.commentView.performClick();
            // run.follow supplies the input activity that the comment click started.
            KYCommonInputAct input = run.follow(KYCommonInputAct.class);
            ((EditText) input.findViewById(com.kotlin.ui.R.id.widgetRecordInput)).setText("The kitchen trick works for me too.");
            input.findViewById(com.kotlin.ui.R.id.widgetRecordButtonSend).performClick();
            // The test waits for the reply's POST to appear in the server log. settle then gives
            // the app time to handle the answer before both screens are finished.
            StandInRun.runUntil(() -> run.server.lastLogged("POST /api/community/reply/publish") != null);
            StandInRun.settle(5);
            input.finish();
            post.finish();
            run.back();

            // Maple Light goes; River Stone, whose post it is, logs in again.
            run.switchTo("13900000001");

            // The index extra is a String. "2" opens on the likes tab, and followRow uses "3" for
            // the follows tab.
            MessageActivity messages = (MessageActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    MessageActivity.class).putExtra("index", "2"));
            // The activity holds several fragments, so the likes page is picked by type.
            View page = messages.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MessageListLikeFragment).findFirst().get().requireView();
            RecyclerView list = page.findViewById(R.id.recylerView);
            // Two rows are expected: the new like and the one already in the data. Waiting first
            // and then asserting makes a timeout show as a count mismatch.
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());
            // Under Robolectric the list has no child views until it is measured and laid out.
            // 1080x1920 px is enough room for both rows, and row 0 is the top one.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Row 0 must be the new like, which is listed above the older one.
            assertEquals("Maple Light", ((TextView) list.getChildAt(0).findViewById(R.id.tvNickName)).getText().toString());
            assertTrue(Shots.shows(list.getChildAt(0), "Liked your post"));
            assertTrue(Shots.shows(list.getChildAt(0), "The phone sleeps in the kitchen"));
            run.shoot(messages, "MessageActivity-likes");

            // The comments tab lists the reply, quoting the post it answers.
            ((TabLayout) messages.findViewById(R.id.messageTabLayout)).getTabAt(1).select();
            // Tab 1 is the comments tab. Its page is the InterfactiveSubFragment1 instance.
            View comments = messages.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof InterfactiveSubFragment1).findFirst().get().requireView();
            RecyclerView replies = comments.findViewById(R.id.recylerView);
            StandInRun.runUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
            assertEquals(1, replies.getAdapter().getItemCount());
            replies.measure(0, 0);
            replies.layout(0, 0, 1080, 1920);
            // A short settle after layout lets the rows finish binding before their text is read.
            StandInRun.settle(2);
            View row = replies.getChildAt(0);
            // tvContent holds the reply itself, and tvTopicContent the post content it answers.
            assertTrue(Shots.shows(row.findViewById(R.id.tvContent), "The kitchen trick works for me too."));
            assertTrue("the reply doesn't quote the post", Shots.shows(row.findViewById(R.id.tvTopicContent),
                    "Night three without it by the bed, and I slept through."));
            // 回复 on the row opens the input, and the answer is kept under the reply it answers.
            row.findViewById(R.id.layoutReplyBtn).performClick();
            // The input started from the row's reply button is separate from the one used for the
            // first reply.
            KYCommonInputAct answer = run.follow(KYCommonInputAct.class);
            ((EditText) answer.findViewById(com.kotlin.ui.R.id.widgetRecordInput)).setText("Glad it works for you.");
            answer.findViewById(com.kotlin.ui.R.id.widgetRecordButtonSend).performClick();
            // the input closes once the stand-in has kept the answer
            StandInRun.runUntil(answer::isFinishing);
            // The server log now ends with this second reply publish, and it must carry the answer
            // text.
            assertTrue("the answer isn't kept", answer.isFinishing());
            assertTrue(run.server.lastLogged("POST /api/community/reply/publish").contains("Glad it works for you."));
        }
    }

    @Test
    public void theFollowTabReadsMutualForAFollowerFollowedBack() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MessageFollow")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            // The new user logs in first. Her id is read now and later matched in the follow-back
            // request path.
            run.logIn("13938800001");
            StandInRun.failOnCrash();
            String her = LoginModule.INSTANCE.currentAccount().getId();
            // a new user follows River Stone from his page
            RouterUtils.INSTANCE.route("user/detail?id=2001");
            Activity profile = run.follow(PersonalDetailActivity.class);
            StandInRun.runUntil(() -> "River Stone".contentEquals(((TextView) profile.findViewById(cc.velnomex.ky.R.id.userDetailCollapseHeaderName)).getText()));
            TextView focus = profile.findViewById(cc.velnomex.ky.R.id.userDetailSubHeaderFocusText);
            profile.findViewById(cc.velnomex.ky.R.id.userDetailSubHeaderFocusContainer).performClick();
            // The 已关注 label is taken as the sign that the follow was accepted.
            StandInRun.runUntil(() -> "已关注".contentEquals(focus.getText()));
            profile.finish();
            run.back();

            // River Stone's 关注 tab: the follower reads 关注; followed back, it reads 互相关注, also opened again
            run.switchTo("13900000001");
            View row = followRow(run);
            assertEquals("关注", ((TextView) row.findViewById(R.id.tvFollow)).getText().toString());
            // Tapping 关注 follows her back. The wait ends when a POST whose path contains
            // /user/<her id>/star is logged.
            row.findViewById(R.id.tvFollow).performClick();
            StandInRun.runUntil(() -> run.server.log.stream().anyMatch(l -> l.startsWith("POST ") && l.contains("/user/" + her + "/star")));
            StandInRun.settle(5);
            // The top activity, the message screen, is closed. followRow then opens a fresh one,
            // so the row reflects what the server returns rather than a change kept only on
            // screen.
            run.top().get().finish();
            run.back();
            row = followRow(run);
            // The mutual state appears in a separate view, layoutFollow2 with tvFollow2, not in
            // tvFollow.
            assertEquals(View.VISIBLE, row.findViewById(R.id.layoutFollow2).getVisibility());
            assertEquals("互相关注", ((TextView) row.findViewById(R.id.tvFollow2)).getText().toString());
        }
    }

    @Test
    public void myMessagesCountsAFollowUntilTheFollowsAreListed() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MessageCounts")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13939100011");
            StandInRun.failOnCrash();
            // His id is read before switching, because currentAccount changes with switchTo.
            String him = LoginModule.INSTANCE.currentAccount().getId();
            run.switchTo("13939100012");
            RouterUtils.INSTANCE.route("user/detail?id=" + him);
            Activity profile = run.follow(PersonalDetailActivity.class);
            StandInRun.runUntil(() -> "User 0011".contentEquals(((TextView) profile.findViewById(cc.velnomex.ky.R.id.userDetailCollapseHeaderName)).getText()));
            TextView focus = profile.findViewById(cc.velnomex.ky.R.id.userDetailSubHeaderFocusText);
            profile.findViewById(cc.velnomex.ky.R.id.userDetailSubHeaderFocusContainer).performClick();
            StandInRun.runUntil(() -> "已关注".contentEquals(focus.getText()));
            profile.finish();
            run.back();

            // his MESSAGE tab's 我的消息: 新增关注 1, none once its row has opened the 关注 list
            run.switchTo("13939100011");
            // MessageFragment is hosted in a plain FragmentActivity. commitNow attaches it at
            // once, so its binding exists before rlMyMsg is clicked.
            FragmentActivity host = (FragmentActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
            MessageFragment tab = new MessageFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            tab.getBinding().rlMyMsg.performClick();
            StandInRun.settle(1);
            // The 我的消息 page is found among the tab's child fragments by its type.
            Fragment mine = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ConsultSysMessageFragment).findFirst().get();
            StandInRun.runUntil(() -> followCount(mine).getVisibility() == View.VISIBLE);
            assertEquals("1", followCount(mine).getText().toString());
            ((View) followCount(mine).getParent()).performClick();
            MessageActivity messages = run.follow(MessageActivity.class);
            RecyclerView list = messages.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof InterfactiveSubFragment2).findFirst().get().requireView().findViewById(R.id.recylerView);
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            // back on 我的消息, which counts again
            long counted = run.server.log.stream().filter(l -> l.startsWith("GET /api/message/message/home")).count();
            messages.finish();
            run.back();
            StandInRun.runUntil(() -> run.server.log.stream().filter(l -> l.startsWith("GET /api/message/message/home")).count() > counted);
            StandInRun.settle(5);
            // Once the follow has been listed, the count view is expected to be hidden (GONE), not
            // showing zero.
            assertEquals("the follow listed still counted", View.GONE, followCount(mine).getVisibility());
        }
    }

    /** The count on 我的消息's 新增关注 row, as it shows now. */
    private static TextView followCount(Fragment mine) {
        // Only the direct children of sysMessageList are scanned, each matched by its shown text.
        // When no row matches, an AssertionError is thrown, so the test fails at the lookup.
        ViewGroup rows = mine.requireView().findViewById(com.velnomex.kyconsult.R.id.sysMessageList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Shots.shows(rows.getChildAt(i), "新增关注")) return rows.getChildAt(i).findViewById(com.velnomex.kyconsult.R.id.itemSysMessageNum);
        }
        throw new AssertionError("no 新增关注 row");
    }

    /** The one row of the message screen's 关注 tab, opened anew. */
    private static View followRow(StandInRun run) throws Exception {
        // Each call opens a new message screen on the follows tab. Each shot is saved under the
        // same name, so a later call's shot takes the place of an earlier one.
        MessageActivity messages = (MessageActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                MessageActivity.class).putExtra("index", "3"));
        View page = messages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InterfactiveSubFragment2).findFirst().get().requireView();
        RecyclerView list = page.findViewById(R.id.recylerView);
        // Exactly one row is required, and it must be laid out (1080x1920 px) before getChildAt(0)
        // returns it.
        StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        run.shoot(messages, "MessageActivity-follows");
        return list.getChildAt(0);
    }

    /** The id of the user's newest post, as the stand-in keeps it. */
    private static int newestPost(StandInRun run, String user) throws Exception {
        // This is a plain GET to the run's server, outside the app. items[0] is taken as the
        // newest post, so the result depends on the server's ordering. An empty items array throws
        // a JSONException.
        try (InputStream in = new URL(run.server.address() + "/api/community/topic/list?user_id=" + user).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result")
                    .getJSONArray("items").getJSONObject(0).getInt("id");
        }
    }
}
