// Job 54 on the stand-in with its own data: River Stone joins Night owls, and its page, opened again, shows the space
// joined with one member more; the space chooser (route /space/selected) counts its members and posts.
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategorySelectActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;

import com.kotlin.ui.widget.common.number.KYNumberView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class SpaceDetailActStandInTest {

    @Test
    public void aJoinedSpaceReadsBackJoinedWithItsCount() throws Exception {
        try (StandInRun run = new StandInRun("jobs/SpaceDetailAct")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            SpaceDetailAct space = open(run);
            assertEquals("2", members(space));
            space.findViewById(R.id.vFollowHead).performClick();
            StandInRun.runUntil(() -> Shots.shows(space.findViewById(R.id.vFollowHead), "已加入"));
            assertTrue(Shots.shows(space.findViewById(R.id.vFollowHead), "已加入"));
            space.finish();
            run.back();

            SpaceDetailAct again = open(run);
            assertTrue(Shots.shows(again.findViewById(R.id.vFollowHead), "已加入"));
            assertEquals("3", members(again));

            KYRouter.getInstance().onUniversityRouterJump(again, "kycc://app.example/space/selected");
            SpaceCategorySelectActivity chooser = run.follow(SpaceCategorySelectActivity.class);
            View page = chooser.getWindow().getDecorView();
            StandInRun.runUntil(() -> {
                page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 1080, 1920);
                return Shots.shows(page, "Night owls") && Shots.shows(page, "人关注");
            });
            assertTrue("the chooser doesn't count Night owls' members and posts", Shots.shows(page, "3人关注 · 1条动态"));
            run.shoot(chooser, "SpaceCategorySelectActivity-counts");
        }
    }

    /** The number of members the page draws. */
    private static String members(SpaceDetailAct space) {
        return ((KYNumberView) space.findViewById(R.id.kyNumberView)).getNumValue();
    }

    private static SpaceDetailAct open(StandInRun run) throws Exception {
        SpaceDetailAct act = (SpaceDetailAct) run.show(new Intent(RuntimeEnvironment.getApplication(), SpaceDetailAct.class)
                .putExtra("id", "1201"));
        StandInRun.runUntil(() -> {
            View name = act.findViewById(R.id.tvName);
            return name != null && Shots.shows(name, "Night owls");
        });
        assertTrue(Shots.shows(act.findViewById(R.id.tvName), "Night owls"));
        return act;
    }
}
