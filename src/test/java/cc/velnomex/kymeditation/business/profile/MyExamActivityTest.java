/*
 * Checks MyExamActivity in two setups. With JobServer giving every path the same study-home
 * envelope, it waits for the total, checks the finished count and checks that the record button
 * starts MineExamActivity on its finished tab. With StandInRun on a prepared job, it follows the
 * screen into the record list and checks that a test finished twice forms one row counting both
 * finishes. It then opens the older of that row's two reports through reportList, expecting the
 * web screen for that order. reportList is public and static.
 */
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.dialogs.ReportListBottomDialog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;

/**
 * My tests: the screen shows the test counts of user/study-home and its record button opens the finished tests;
 * on the stand-in, a test finished twice counts once and is one row, 查看报告2, whose reports are offered to pick from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyExamActivityTest {
    /**
     * Closed in stop, so a failed test does not leave it answering.
     */
    private JobServer server;

    @After
    public void stop() {
        // close shuts the server after each test that created one.
        if (server != null) server.close();
    }

    @Test
    public void showsTheCountsAndOpensTheFinishedTests() throws Exception {
        // An empty path key gives every request this envelope; the counts are sent as strings.
        server = new JobServer().answer("", "{\"status\":\"success\",\"result\":{\"home\":{\"exam\":{\"count\":\"5\",\"finish_num\":\"3\","
                + "\"star_num\":\"2\"}}}}");

        MyExamActivity activity = Robolectric.buildActivity(MyExamActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tvDay);
        // At most 50 rounds of 100 ms sleep plus 100 ms of main-looper time, stopping once the
        // total reads 5.
        for (int i = 0; i < 50 && !"5".contentEquals(total.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(server.requests.toString(), server.request("GET /community/user/study-home ") != null);
        assertEquals("5", total.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvFinish)).getText().toString());
        Shots.save(activity, "MyExamActivityTest");

        // The ll view inside vHis is the record button that is clicked.
        activity.findViewById(R.id.vHis).findViewById(R.id.ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineExamActivity.class.getName(), next.getComponent().getClassName());
        // The intent selects the finished tab through KEY_FRAGMENT_TYPE.
        assertEquals(MineExamActivity.FRAGMENT_FINISH, next.getStringExtra(MineExamActivity.KEY_FRAGMENT_TYPE));
        // Building the started activity checks that it sets up from that intent without throwing.
        Robolectric.buildActivity(MineExamActivity.class, next).setup();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void onTheStandInAFinishedTestOpensItsReport() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MyExamReport")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            MyExamActivity mine = (MyExamActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), MyExamActivity.class));
            // River Stone finished one test, twice: 1 finished, as the record lists them
            TextView finished = mine.findViewById(R.id.tvFinish);
            // Waits for any text and then checks the value, so a wrong count fails on the value
            // and not on the wait.
            StandInRun.runUntil(() -> finished.getText().length() > 0);
            assertEquals("1", finished.getText().toString());
            mine.findViewById(R.id.vHis).findViewById(R.id.ll).performClick();
            MineExamActivity record = run.follow(MineExamActivity.class);
            RecyclerView rows = record.findViewById(R.id.rv);
            StandInRun.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // settle lets rows that arrive after the first bind appear before the count is
            // checked.
            StandInRun.settle(5);
            // River Stone finished "How well do you sleep?" twice: one row, counting both, with the later finish
            assertEquals(1, rows.getAdapter().getItemCount());
            rows.measure(1080, 1920);
            rows.layout(0, 0, 1080, 1920);
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("查看报告2", ((TextView) row.findViewById(R.id.tv_exam_detail)).getText().toString());
            // The shown time is that fixed instant formatted with this pattern in the default time
            // zone.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1797000300000L),
                    ((TextView) row.findViewById(R.id.tv_time_done)).getText().toString());
            row.findViewById(R.id.tv_exam_detail).performClick();
            // its two reports to pick from, the newer first
            RecyclerView reports = reportList(record);
            assertEquals(2, reports.getAdapter().getItemCount());
            reports.measure(1080, 1920);
            reports.layout(0, 0, 1080, 1920);
            // Position 1, the second row, is the older report, since the list puts the newer one
            // first.
            reports.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_check_report).performClick();
            // River Stone's first finished order of that test
            String report = run.follow(WebViewAct.class).getIntent().getStringExtra(Params.URL);
            // The web screen's URL must name that order by id with type order_id.
            assertTrue(report, report.contains("id=8301&type=order_id"));
        }
    }

    /** The list of the report picker (ReportListBottomDialog) the screen shows, once it has its rows. */
    public static RecyclerView reportList(FragmentActivity screen) throws InterruptedException {
        // A one-slot array lets the lambda hand out the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        StandInRun.runUntil(() -> {
            // Each poll scans all fragments again, since the picker is added after the click.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReportListBottomDialog && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv);
            }
            // Also waits for an adapter, since the list view can exist before its rows are set.
            return list[0] != null && list[0].getAdapter() != null;
        });
        // Reached when the wait ran out without a picker showing.
        assertNotNull("no report picker shown", list[0]);
        return list[0];
    }
}
