// Job 37: plan reminders: the reminder page shows the saved days and time (GET userremind).
package cc.velnomex.kymeditation.fennotra.view.activities;

import cc.velnomex.kymeditation.Shots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanRemindActTest {
    @Test
    public void showsTheSavedWorkdayReminder() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("userremind", "{\"status\":\"success\",\"result\":{\"week\":[0,1,2,3,4],\"open\":1,"
                    + "\"time\":\"08:30\"}}");
            Activity activity = Robolectric.buildActivity(PlanRemindAct.class,
                    new Intent().putExtra("id", "12")).setup().get();
            TextView time = activity.findViewById(R.id.tvTime);
            JobServer.runUntil(() -> "08:30".contentEquals(time.getText()));
            assertNotNull(server.request("/userremind?plan_id=12"));
            assertEquals("08:30", time.getText().toString());
            assertEquals("每个工作日", ((TextView) activity.findViewById(R.id.tvRemind)).getText().toString());
            Shots.save(activity, "PlanRemindActTest");
        }
    }
}
