// On the stand-in: a blind box picked is drawn for a new user and kept, so the day's count goes up and the box
// history lists it; only the day's draws count against its three.
package cc.velnomex.ky.mvp.ui.activity.box;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.BoxHistoryAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class BoxDrawTest {
    @Test
    public void aBoxDrawnIsCountedAndListed() throws Exception {
        // Uses the data set jobs/BoxDraw; the user logged in below is expected to start with no
        // draws.
        try (StandInRun run = new StandInRun("jobs/BoxDraw")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900000063");
            BoxHomeActivity home = (BoxHomeActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), BoxHomeActivity.class));
            // The day's count is read as text and must start at 0 of 3.
            StandInRun.runUntil(() -> "0/3".contentEquals(home.getTvCount().getText()));
            assertEquals("0/3", home.getTvCount().getText().toString());
            // Clicking getV5() starts a WebViewAct, which is closed at once; back on the home page
            // the count must reach 1/3.
            home.getV5().performClick();
            WebViewAct practice = run.follow(WebViewAct.class);
            practice.finish();
            run.back();
            StandInRun.runUntil(() -> "1/3".contentEquals(home.getTvCount().getText()));
            assertEquals("1/3", home.getTvCount().getText().toString());

            BoxHistoryAct history = (BoxHistoryAct) run.show(new Intent(RuntimeEnvironment.getApplication(), BoxHistoryAct.class));
            RecyclerView list = history.findViewById(R.id.rv);
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            // The plain numbers act as measure specs in UNSPECIFIED mode with sizes 1080 and 1920,
            // because their mode bits are zero.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // lastLogged is used here to return what follows the logged prefix, the drawn index,
            // which must parse as an int.
            String drawn = run.server.lastLogged("GET /api/plan/box/random?index=");
            // The parity of the index chooses the box expected in the history: an even index such
            // as 4 expects the next-year lines, and an odd one such as 3 expects the cloud.
            String box = Integer.parseInt(drawn) % 2 == 0 ? "Write three lines to the you of next year." : "Find one cloud and follow it for a minute.";
            assertEquals(box, ((TextView) list.getChildAt(0).findViewById(R.id.desc)).getText().toString());
            run.shoot(history, "history");
        }
    }

    @Test
    public void drawsOfAnEarlierDayLeaveTodaysThreeDraws() throws Exception {
        try (StandInRun run = new StandInRun("jobs/BoxDrawToday")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            // River Stone drew a box on an earlier day; today all three draws are theirs, the third too.
            run.logIn("13900000001");
            BoxHomeActivity home = (BoxHomeActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), BoxHomeActivity.class));
            StandInRun.runUntil(() -> "0/3".contentEquals(home.getTvCount().getText()));
            // Three rounds each open and close the practice page, and the count must read 1/3, 2/3
            // and then 3/3.
            for (int drawn = 1; drawn <= 3; drawn++) {
                home.getV5().performClick();
                run.follow(WebViewAct.class).finish();
                run.back();
                // count is a new effectively final variable in each round, so the lambda can
                // capture it, which the changing loop variable drawn would not allow.
                String count = drawn + "/3";
                StandInRun.runUntil(() -> count.contentEquals(home.getTvCount().getText()));
                assertEquals(count, home.getTvCount().getText().toString());
            }
            // The shot is taken with the count at 3/3.
            run.shoot(home, "third");
        }
    }
}
