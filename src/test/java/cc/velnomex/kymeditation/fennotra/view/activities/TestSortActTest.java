// The tests home (route /exam/home) opens TestSortAct with no category chosen (index -1) and lists the
// categories and the tests.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.business.helper.KYRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class TestSortActTest {

    @Test
    public void theTestsHomeOpensFromItsRouteAndListsTheTests() throws Exception {
        try (StandInRun run = new StandInRun("jobs/TestSortAct")) {
            StandInRun.failOnCrash();
            // A plain Activity serves only as the place the route jump starts from.
            Activity from = run.show(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
            KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/exam/home");
            // follow hands back the TestSortAct that the jump started, so the asserts below check
            // the screen the route opened.
            TestSortAct tests = run.follow(TestSortAct.class);
            // The test list loads after the categories, so the wait is on a test's text in rv, not
            // on the category list.
            StandInRun.runUntil(() -> Shots.shows(tests.findViewById(R.id.rv), "Three questions about your nights."));
            run.shoot(tests, "TestSortAct-listed");
            // Sleep and Mood are category names, so they are looked for in rvSort, not in the test
            // list rv.
            assertTrue(Shots.shows(tests.findViewById(R.id.rvSort), "Sleep"));
            assertTrue(Shots.shows(tests.findViewById(R.id.rvSort), "Mood"));
            assertTrue(Shots.shows(tests.findViewById(R.id.rv), "Three questions about your nights."));
        }
    }

    @Test
    public void openedWithoutAnIndexListsTheFirstCategory() throws Exception {
        try (StandInRun run = new StandInRun("jobs/TestSortAct")) {
            StandInRun.failOnCrash();
            TestSortAct tests = (TestSortAct) run.show(new Intent(RuntimeEnvironment.getApplication(), TestSortAct.class));
            StandInRun.runUntil(() -> Shots.shows(tests.findViewById(R.id.rv), "Three questions about your nights."));
            // Every matching line overwrites asked, so it ends as the last exam request. It stays
            // null if none was made, and the assert message then shows "asked: null".
            String asked = null;
            for (String line : run.server.log) {
                if (line.contains("exam_api/exam?")) asked = line;
            }
            // With no index given, the request must name a category id, which shows the activity
            // chose a category itself.
            assertTrue("asked: " + asked, asked != null && asked.contains("category_id=81"));
        }
    }
}
