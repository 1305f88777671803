// Plan calendar: the calendar asks for this month's check-ins and this day's items.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanCalendarActTest {
    @Test
    public void asksForThisMonthAndShowsIt() throws Exception {
        // One Date feeds both formats, so the month and the day cannot straddle a midnight between
        // two clock reads.
        Date now = new Date();
        String month = new SimpleDateFormat("yyyy-MM").format(now);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        try (JobServer server = new JobServer()) {
            // Today is marked as a starred check-in in this month's answer.
            server.answer("user_plan/history-month", "{\"status\":\"success\",\"result\":[{\"date\":\"" + today
                    + "\",\"is_star\":\"1\"}]}");
            // An empty result for the day's items.
            server.answer("user_plan/history-date", "{\"status\":\"success\",\"result\":{}}");
            // Opened with IS_CBT set to true.
            PlanCalendarAct calendar = Robolectric.buildActivity(PlanCalendarAct.class,
                    new Intent().putExtra("IS_CBT", true)).setup().get();
            // Waits for both requests, which are sent independently.
            JobServer.runUntil(() -> server.request("history-month") != null && server.request("history-date") != null);
            // The month is sent as yyyy-MM, for example 2024-05.
            assertNotNull(server.requests.toString(), server.request("user_plan/history-month?month=" + month));
            // The day is sent as yyyy-MM-dd, the same day marked in the month answer.
            assertNotNull(server.requests.toString(), server.request("user_plan/history-date?date=" + today));
            Shots.save(calendar, "PlanCalendarActTest");
        }
    }
}
