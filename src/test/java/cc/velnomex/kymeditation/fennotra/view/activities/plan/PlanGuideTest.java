// On the stand-in: the plan guide's worry recommends its plan and one more, and a goal picked in the target
// quiz leads to its plan.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Fixed screen size so the lists lay out the same in every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PlanGuideTest {
    /** The list's row at that place (a header counts) once the list holds it, laid out. */
    private static View row(Activity page, int list, int at) throws InterruptedException {
        // Used by the guide, the goal list and the day list alike.
        RecyclerView rows = page.findViewById(list);
        // Waits until the adapter holds position at; a header counts as position 0.
        StandInRun.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > at);
        // EXACTLY 1080 by 1920 gives the list a fixed frame, so its first rows are laid out from
        // the top.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Child index matches adapter position only while the list sits at its top, as it does
        // after this layout.
        return rows.getChildAt(at);
    }

    @Test
    public void theGuideRecommendsAPlanAndAGoalListsItsPlan() throws Exception {
        // Runs against the jobs/PlanGuide script.
        try (StandInRun run = new StandInRun("jobs/PlanGuide")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            // Any crash fails the test rather than passing unseen.
            StandInRun.failOnCrash();
            run.logIn("13900000062");
            Activity guide = run.show(new Intent(RuntimeEnvironment.getApplication(), PlanQuestionAct.class));
            // Picks the first worry offered.
            row(guide, R.id.rv, 0).findViewById(R.id.llChoose).performClick();
            // tvBtn confirms the pick and opens the recommendations.
            guide.findViewById(R.id.tvBtn).performClick();
            PlanRecAct recommended = run.follow(PlanRecAct.class);
            // Position 1 is the second plan, after the recommended plan at 0.
            View more = row(recommended, R.id.wrv, 1);
            View head = ((ViewGroup) recommended.findViewById(R.id.wrv)).getChildAt(0);
            assertEquals("Seven calm evenings", ((TextView) head.findViewById(R.id.tvPlanName)).getText().toString());
            // The recommended plan lasts 3 days.
            assertEquals("3天", ((TextView) head.findViewById(R.id.tvDayCount)).getText().toString());
            assertEquals("Worry time", ((TextView) more.findViewById(R.id.tvPlanName)).getText().toString());
            run.shoot(recommended, "recommended");

            Activity goals = run.show(new Intent(RuntimeEnvironment.getApplication(), PlanSelTargetAct.class));
            // Picks the first goal, then goes on to the days.
            row(goals, R.id.rv, 0).findViewById(R.id.rl).performClick();
            goals.findViewById(R.id.tvNext).performClick();
            Activity days = run.follow(PlanSelDayAct.class);
            // Picks the first day count, then goes on to the result.
            row(days, R.id.rv, 0).findViewById(R.id.rl).performClick();
            days.findViewById(R.id.tvNext).performClick();
            Activity result = run.follow(PlanSelResultAct.class);
            // The goal leads to the same plan the guide recommended.
            assertEquals("Seven calm evenings", ((TextView) result.findViewById(R.id.tvResult)).getText().toString());
            assertEquals("A small evening habit each day.", ((TextView) result.findViewById(R.id.tvHint)).getText().toString());
            run.shoot(result, "result");
            // 下一步 opens the plan the goal led to
            result.findViewById(R.id.tvNext).performClick();
            PlanDetailAct plan = run.follow(PlanDetailAct.class);
            // The plan is opened by its id, 701.
            assertEquals("701", plan.getIntent().getStringExtra("id"));
        }
    }
}
