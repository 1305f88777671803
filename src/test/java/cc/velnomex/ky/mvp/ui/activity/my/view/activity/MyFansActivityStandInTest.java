// On the stand-in: a viewer follows Maple Light from River Stone's fans, which, opened again, reads her followed,
// and a tap there unfollows her.
package cc.velnomex.ky.mvp.ui.activity.my.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity;

import com.velnomex.bridge.router.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A fixed 360x780 dp screen keeps row positions the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MyFansActivityStandInTest {

    @Test
    public void aFanFollowedReadsBackFollowed() throws Exception {
        // The run takes its users and follow state from jobs/MyFansActivity and is closed when the
        // block ends.
        try (StandInRun run = new StandInRun("jobs/MyFansActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13937500001");
            StandInRun.failOnCrash();
            // Opens the profile of user 2001 through the router; run.follow then picks up the page
            // that route started.
            RouterUtils.INSTANCE.route("user/detail?id=2001");
            Activity profile = run.follow(PersonalDetailActivity.class);
            // Waits for the profile header name, so its fan count is loaded before it is tapped.
            StandInRun.runUntil(() -> "River Stone".contentEquals(((TextView) profile.findViewById(R.id.userDetailCollapseHeaderName)).getText()));

            Activity fans = fans(run, profile);
            TextView follow = fans.findViewById(R.id.tvFollow);
            // The viewer starts out not following the one fan; the tap must turn the label to
            // followed.
            assertEquals("关注", follow.getText().toString());
            fans.findViewById(R.id.vFollow).performClick();
            StandInRun.runUntil(() -> "已关注".contentEquals(follow.getText()));
            fans.finish();
            run.back();

            Activity again = fans(run, profile);
            TextView followed = again.findViewById(R.id.tvFollow);
            assertEquals("已关注", followed.getText().toString());
            again.findViewById(R.id.vFollow).performClick();
            StandInRun.runUntil(() -> "关注".contentEquals(followed.getText()));
            assertEquals("关注", followed.getText().toString());
        }
    }

    /** The fans page from the profile's fan count, with its one row, Maple Light. */
    private static Activity fans(StandInRun run, Activity profile) throws Exception {
        // Taps the profile's fan count, takes the page it starts, waits for the list's adapter,
        // saves a shot and checks the first row's name.
        profile.findViewById(R.id.userDetailSubHeaderFansContainer).performClick();
        MyFansActivity fans = run.follow(MyFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        StandInRun.runUntil(() -> list.getAdapter() != null);
        run.shoot(fans, "MyFansActivity");
        assertEquals("Maple Light", ((TextView) list.getChildAt(0).findViewById(R.id.tvFollowName)).getText().toString());
        return fans;
    }
}
