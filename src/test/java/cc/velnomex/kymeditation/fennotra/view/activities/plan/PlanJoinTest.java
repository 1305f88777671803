// Jobs 32 and 36 on the stand-in: a new user joins a free plan (its order is paid when made), 继续练习 opens the task
// the user's plan is at, and the task done is checked in and listed on the calendar's day.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.webview.JSBridge;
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

    /** The text of the first of the list's rows that shows that view. */
    private static String shown(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null) return v.getText().toString();
        }
        return null;
    }

    @Test
    public void newUserJoinsAFreePlanPractisesItsCurrentTaskAndTheDayListsIt() throws Exception {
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

            // Job 36: the practice page tells the app its task is done: it is checked in (the card names the plan's
            // kind), and the calendar's day lists that check-in card.
            new JSBridge(null, practice).planFinish();
            PlanCheckInAct checkIn = run.follow(PlanCheckInAct.class);
            assertEquals("Evening practice ｜Seven calm evenings", ((TextView) checkIn.findViewById(R.id.tvPlanSub)).getText().toString());
            PlanCalendarAct calendar = (PlanCalendarAct) run.show(new Intent(RuntimeEnvironment.getApplication(), PlanCalendarAct.class));
            RecyclerView day = calendar.findViewById(R.id.rv);
            StandInRun.runUntil(() -> day.getAdapter() != null && day.getAdapter().getItemCount() >= 3);
            day.measure(1080, 1920);
            day.layout(0, 0, 1080, 1920);
            assertEquals("Seven calm evenings", shown(day, R.id.tv));
            assertEquals("打卡", shown(day, R.id.tvSub));
            run.shoot(calendar, "day");
        }
    }
}
