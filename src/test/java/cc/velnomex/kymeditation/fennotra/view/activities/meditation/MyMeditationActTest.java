// Job 24: my meditations: the page shows the meditation totals (user/info).
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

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
public class MyMeditationActTest {
    @Test
    public void showsTheMeditationTotals() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("user/info", "{\"status\":\"success\",\"result\":{\"days\":4,\"seconds\":121,\"count\":6,"
                    + "\"log_count\":6,\"star_count\":2,\"unlock_count\":1}}");
            Activity activity = Robolectric.buildActivity(MyMeditationAct.class).setup().get();
            TextView days = activity.findViewById(R.id.tvDay);
            JobServer.runUntil(() -> "4".contentEquals(days.getText()));
            assertNotNull(server.request("/user/info"));
            assertEquals("4", days.getText().toString());
            assertEquals("3", ((TextView) activity.findViewById(R.id.tvMinute)).getText().toString());
            Shots.save(activity, "MyMeditationActTest");

        }
    }
}
