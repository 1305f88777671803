// On the stand-in: the MBTI page (route moon/mbti/index) shows the three tests' cards and the user's own
// personality report (exam/selenographic/index).
package cc.velnomex.kymeditation.tab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MBTIOnStandInTest {

    @Test
    public void theMbtiPageShowsTheUsersReport() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MBTIOnStandIn")) {
            // A login may open Home, which binds the services Robolectric doesn't create.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            // The stand-in's user who took the personality test.
            run.logIn("13900000002");
            RouterUtils.INSTANCE.route("moon/mbti/index");
            MBTIActivity mbti = run.follow(MBTIActivity.class);
            TextView name = mbti.findViewById(R.id.mbtiName);
            StandInRun.runUntil(() -> "INFP".contentEquals(name.getText()));
            assertEquals("INFP", name.getText().toString());
            assertEquals("性格", ((TextView) mbti.findViewById(R.id.mbtiType)).getText().toString());
            assertEquals(View.GONE, mbti.findViewById(R.id.emptyMbtiImg).getVisibility());
            run.shoot(mbti, "MBTIActivity-report");
        }
    }
}
