// Pick a plan by goal: the guide lists the worries (guidance), and the chosen one opens the recommendation.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanQuestionActTest {
    @Test
    public void chosenWorryOpensTheRecommendation() throws Exception {
        try (JobServer server = new JobServer()) {
            // One worry with id 4; that id must come back as the "id" extra of the recommendation
            // screen.
            server.answer("guidance", "{\"status\":\"success\",\"result\":{\"list\":[{\"id\":4,\"title\":\"工作压力\","
                    + "\"subtitle\":\"总是加班\"}]}}");
            Activity activity = Robolectric.buildActivity(PlanQuestionAct.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv);
            JobServer.runUntil(() -> list.getAdapter().getItemCount() > 0);
            Shots.save(activity, "PlanQuestionActTest");
            // Measuring and laying out the list by hand makes the RecyclerView create and attach
            // its row views, without which getChildAt(0) would return null.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            assertEquals("工作压力", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

            // Pressing the button before any row is chosen must start nothing, so the screen
            // requires a choice first.
            activity.findViewById(R.id.tvBtn).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Choosing goes through the row's llChoose view, not the row itself; only after that
            // does the same button open PlanRecAct.
            list.getChildAt(0).findViewById(R.id.llChoose).performClick();
            activity.findViewById(R.id.tvBtn).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(PlanRecAct.class.getName(), next.getComponent().getClassName());
            // The numeric id 4 from the JSON arrives as the string "4".
            assertEquals("4", next.getStringExtra("id"));
        }
    }
}
