// On the stand-in with its own data: Maple Light follows Quiet Harbor from the profile, which, opened again,
// shows the follow and one fan more, and her 获赞 one more once he likes her post; blocked from More, the follow ends.
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.velnomex.bridge.router.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One long flow on StandInRun data: follow, like a post, reopen, block, reopen. Each step reads
 * the profile back through open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PersonalDetailActivityStandInTest {

    @Test
    public void aFollowedUserReadsBackFollowedWithTheFans() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PersonalDetailActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            Activity page = open(run);
            TextView focus = page.findViewById(R.id.userDetailSubHeaderFocusText);
            // Starting counts from the run's data: 0 fans and 3 for 获赞. These are the baselines
            // for the checks after the reopen.
            assertEquals("0", ((TextView) page.findViewById(R.id.userDetailSubHeaderFansNum)).getText().toString());
            assertEquals("3", ((TextView) page.findViewById(R.id.userDetailSubHeaderHasAgreeNum)).getText().toString());
            page.findViewById(R.id.userDetailSubHeaderFocusContainer).performClick();
            StandInRun.runUntil(() -> "已关注".contentEquals(focus.getText()));
            assertEquals("已关注", focus.getText().toString());
            // The page is finished and then backed out of before the post is opened, so the later
            // open builds a fresh profile.
            page.finish();
            run.back();
            // her post liked, her 获赞 counts it
            KYDynamicActivity post = (KYDynamicActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 103));
            // The like is clicked only after the post's detail result exists. Then isPraise on
            // that result is polled to see the like land.
            StandInRun.runUntil(() -> post.getDetailResult() != null);
            post.binding.likeView.performClick();
            StandInRun.runUntil(() -> post.getDetailResult().isPraise());
            post.finish();
            run.back();

            Activity again = open(run);
            assertEquals("已关注", ((TextView) again.findViewById(R.id.userDetailSubHeaderFocusText)).getText().toString());
            // Fans went 0 → 1 from the follow, and 获赞 went 3 → 4 from the like on post 103.
            assertEquals("1", ((TextView) again.findViewById(R.id.userDetailSubHeaderFansNum)).getText().toString());
            assertEquals("4", ((TextView) again.findViewById(R.id.userDetailSubHeaderHasAgreeNum)).getText().toString());

            // userDetailRightTop opens the More menu, and layoutThree in that menu asks for the
            // block. settle(1) lets the confirm dialog come up, so the second getLatestDialog
            // returns the confirm and not the menu.
            again.findViewById(R.id.userDetailRightTop).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.layoutThree).performClick();
            StandInRun.settle(1);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
            StandInRun.runUntil(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
            // the block reloads the page; closing it before the reload lands crashes the app
            StandInRun.runUntil(() -> "0".contentEquals(((TextView) again.findViewById(R.id.userDetailSubHeaderFansNum)).getText()));
            again.finish();
            run.back();
            Activity blocked = open(run);
            // After the block the follow is gone. The label is back to "关注" and the fans count
            // back to 0.
            assertEquals("关注", ((TextView) blocked.findViewById(R.id.userDetailSubHeaderFocusText)).getText().toString());
            assertEquals("0", ((TextView) blocked.findViewById(R.id.userDetailSubHeaderFansNum)).getText().toString());
        }
    }

    /**
     * Opens the profile the way an avatar tap does, then waits until the header name reads "Quiet
     * Harbor". The null check covers the time before the header is laid in.
     */
    private static Activity open(StandInRun run) throws Exception {
        // An avatar tap opens the profile by route.
        RouterUtils.INSTANCE.route("user/detail?id=2003");
        // The route only starts the activity. run.follow hands back the PersonalDetailActivity it
        // started.
        PersonalDetailActivity page = run.follow(PersonalDetailActivity.class);
        StandInRun.runUntil(() -> {
            TextView name = page.findViewById(R.id.userDetailCollapseHeaderName);
            return name != null && "Quiet Harbor".contentEquals(name.getText());
        });
        assertEquals("Quiet Harbor", ((TextView) page.findViewById(R.id.userDetailCollapseHeaderName)).getText().toString());
        return page;
    }
}
