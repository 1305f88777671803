// My plans and history: the page shows the practice totals (v1/home/data).
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode has views draw through the real Android graphics code instead of no-op
 * drawing, which matters for the picture Shots.save takes at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanMyListActTest {
    @Test
    public void showsThePracticeTotals() throws Exception {
        // The server is closed by try-with-resources when the test ends, whether or not an
        // assertion fails.
        try (JobServer server = new JobServer()) {
            // Only plan_days and the number under tvMinute are asserted; the other totals just
            // fill out the reply.
            server.answer("v1/home/data", "{\"status\":\"success\",\"result\":{\"plan_days\":5,\"plan_seconds\":61,"
                    + "\"plan_finish_count\":2,\"follow_sub_count\":1,\"unlock_count\":0,\"history_count\":3}}");
            Activity activity = Robolectric.buildActivity(PlanMyListAct.class,
                    new Intent().putExtra("IS_CBT", true)).setup().get();
            TextView days = activity.findViewById(R.id.tvDay);
            JobServer.runUntil(() -> "5".contentEquals(days.getText()));
            assertNotNull(server.request("v1/home/data?type="));
            assertEquals("5", days.getText().toString());
            // The expected 2 matches plan_finish_count, and also 61 plan_seconds rounded up to
            // whole minutes, so this check alone does not tell which of the two the view shows.
            assertEquals("2", ((TextView) activity.findViewById(R.id.tvMinute)).getText().toString());
            Shots.save(activity, "PlanMyListActTest");

        }
    }
}
