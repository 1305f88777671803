// Job 32 on the stand-in: a new user joins a free plan (its order is paid when made) and 继续练习 opens the task the
// user's plan is at.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PlanJoinTest {
    private static Intent plan(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), PlanDetailAct.class).putExtra("id", id).putExtra("title", "");
    }

    @Test
    public void newUserJoinsAFreePlanAndContinuesAtItsCurrentTask() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PlanJoin")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900000061");
            PlanDetailAct detail = (PlanDetailAct) run.show(plan("701"));
            TextView next = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "免费获取".contentEquals(next.getText()) || "立即解锁".contentEquals(next.getText()));
            next.performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("POST /api/universal/order/order/pay") != null && "开始练习".contentEquals(next.getText()));
            assertEquals(run.server.log.toString(), "开始练习", next.getText().toString());
            run.shoot(detail, "joined");
            detail.finish();
            run.back();

            // Back on the plan: the user's plan is at its first task, which 继续练习 opens.
            detail = (PlanDetailAct) run.show(plan("701"));
            TextView again = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "继续练习".contentEquals(again.getText()));
            assertEquals("继续练习", again.getText().toString());
            again.performClick();
            WebViewAct practice = run.follow(WebViewAct.class);
            String paid = run.server.lastLogged("POST /api/universal/order/order/pay");
            assertNotNull(paid);
            assertEquals("practice?order_id=" + paid.replaceAll(".*\"order_id\":\"?(\\d+).*", "$1") + "&index=0&type=1",
                    practice.getIntent().getStringExtra(Params.URL));
        }
    }
}
