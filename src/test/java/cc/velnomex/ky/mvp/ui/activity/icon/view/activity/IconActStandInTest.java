// On the stand-in with its own data: River Stone owns two of the three medals and wears one; wearing the other
// too reads back on the wall opened again, and the medals owned are not listed among those to get.
package cc.velnomex.ky.mvp.ui.activity.icon.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A fixed 360x780 dp screen keeps layout and row positions the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class IconActStandInTest {

    @Test
    public void aMedalWornReadsBack() throws Exception {
        // The run loads its data from jobs/IconAct and is closed when the block ends.
        try (StandInRun run = new StandInRun("jobs/IconAct")) {
            // Services are bound and the user is logged in before anything is opened, then any
            // crash fails the test.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // Opening waits for the count line for one medal worn, so the lists below are already
            // loaded.
            IconAct wall = open(run, "个人主页已展示1枚");
            RecyclerView toGet = wall.findViewById(R.id.ungetRecyclerView);
            // One medal is left to get, and the two owned ones are not among it.
            assertEquals(1, toGet.getAdapter().getItemCount());
            layOut(toGet);
            assertTrue(Shots.shows(toGet, "Kind words"));
            RecyclerView owned = layOut(wall.findViewById(R.id.getRecyclerView));
            assertEquals(2, owned.getAdapter().getItemCount());
            assertEquals("Seven nights", ((TextView) owned.getChildAt(1).findViewById(R.id.iconDesc)).getText().toString());
            // Tapping the second owned medal checks it, and confirming sends the wear request; the
            // wall then finishes.
            owned.getChildAt(1).performClick();
            wall.findViewById(R.id.sure1).performClick();
            // runUntil returns either way, so the next assertion reports a wall that never
            // finished.
            StandInRun.runUntil(wall::isFinishing);
            assertTrue("the wall stayed open", wall.isFinishing());
            run.back();

            // The reopened wall counts two worn medals and shows the second owned one checked.
            owned = layOut(open(run, "个人主页已展示2枚").findViewById(R.id.getRecyclerView));
            assertTrue(((CheckBox) owned.getChildAt(1).findViewById(R.id.iconCheck)).isChecked());
        }
    }

    /**
     * Shows a new wall through the run, waits until its count line equals the expected text, then
     * asserts it so a timed-out wait fails here.
     */
    private static IconAct open(StandInRun run, String count) throws Exception {
        IconAct wall = (IconAct) run.show(new Intent(RuntimeEnvironment.getApplication(), IconAct.class));
        TextView shown = wall.findViewById(R.id.iconCount1);
        StandInRun.runUntil(() -> count.contentEquals(shown.getText()));
        assertEquals(count, shown.getText().toString());
        return wall;
    }

    /**
     * Unspecified measure, then a 1080x1920 layout, so the list creates the row views that
     * getChildAt and Shots.shows need.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
