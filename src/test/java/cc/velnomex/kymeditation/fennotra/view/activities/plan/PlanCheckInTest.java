// Jobs 32 and 36 on the stand-in: a task the practice page says is done is checked in (its card names the plan's kind),
// and the calendar's day lists that check-in card.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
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
public class PlanCheckInTest {
    /** The text of the first of the list's rows that shows that view. */
    private static String shown(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null) return v.getText().toString();
        }
        return null;
    }

    @Test
    public void aTaskDoneIsCheckedInAndTheDayListsItsCard() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PlanCheckIn")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900000001");
            PlanDetailAct detail = (PlanDetailAct) run.show(new Intent(RuntimeEnvironment.getApplication(), PlanDetailAct.class)
                    .putExtra("id", "701").putExtra("title", ""));
            TextView next = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "继续练习".contentEquals(next.getText()));
            next.performClick();
            WebViewAct practice = run.follow(WebViewAct.class);
            // the practice page tells the app its task is done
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
