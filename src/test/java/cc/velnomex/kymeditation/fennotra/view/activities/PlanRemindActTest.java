// Plan reminders: a plan in progress offers its reminder button, which opens the reminder page with the plan;
// the page shows the saved days and time (GET userremind).
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanRemindActTest {
    /**
     * Opens a plan whose detail shows it in progress, follows its reminder button, and checks that
     * the reminder page loads the saved workday reminder for that plan.
     */
    @Test
    public void aPlanInProgressOpensItsSavedWorkdayReminder() throws Exception {
        // try-with-resources closes the server even when an assertion fails; each answer is
        // registered under a key such as plan/12 or userremind.
        try (JobServer server = new JobServer()) {
            server.answer("plan/12", "{\"status\":\"success\",\"result\":{\"id\":\"12\",\"title\":\"走出焦虑\",\"type\":1,"
                    + "\"order_status\":1,\"order_id\":\"34\",\"introduction\":\"\",\"sku_info\":{},\"sub_plans\":[]}}");
            // Week indices 0 to 4 with open 1 and time 08:30 make up the saved reminder the page
            // must show.
            server.answer("userremind", "{\"status\":\"success\",\"result\":{\"week\":[0,1,2,3,4],\"open\":1,"
                    + "\"time\":\"08:30\"}}");
            Activity plan = Robolectric.buildActivity(PlanDetailAct.class,
                    new Intent().putExtra("id", "12").putExtra("title", "走出焦虑")).setup().get();
            View remind = plan.findViewById(R.id.tvRemindBtn);
            // Both visibility and a click listener are awaited, so performClick below has a
            // listener to run.
            JobServer.runUntil(() -> remind.getVisibility() == View.VISIBLE && remind.hasOnClickListeners());
            assertEquals(View.VISIBLE, remind.getVisibility());
            remind.performClick();
            Intent open = shadowOf(plan).getNextStartedActivity();
            assertNotNull("the reminder button opened nothing", open);
            assertEquals(PlanRemindAct.class.getName(), open.getComponent().getClassName());
            // The plan page passes the plan id, 12, on to the reminder page.
            assertEquals("12", open.getStringExtra("id"));

            // The reminder page is built from that same intent, so it gets the id exactly as the
            // plan page sent it.
            Activity activity = Robolectric.buildActivity(PlanRemindAct.class, open).setup().get();
            TextView time = activity.findViewById(R.id.tvTime);
            JobServer.runUntil(() -> "08:30".contentEquals(time.getText()));
            // The saved reminder must be asked for with plan_id=12.
            assertNotNull(server.request("/userremind?plan_id=12"));
            assertEquals("08:30", time.getText().toString());
            // Indices 0 to 4 show as a single workday label, not as a list of days.
            assertEquals("每个工作日", ((TextView) activity.findViewById(R.id.tvRemind)).getText().toString());
            Shots.save(activity, "PlanRemindActTest");
        }
    }

    /**
     * With open 0 the switch starts off; a drag from 20% to 75% of its width, released past the
     * middle, must post open 1.
     */
    @Test
    public void aSwitchDraggedPastTheMiddleTurnsTheReminderOn() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("userremind", "{\"status\":\"success\",\"result\":{\"week\":[0],\"open\":0,\"time\":\"08:30\"}}");
            Activity activity = Robolectric.buildActivity(PlanRemindAct.class, new Intent().putExtra("id", "12")).setup().get();
            TextView time = activity.findViewById(R.id.tvTime);
            JobServer.runUntil(() -> "08:30".contentEquals(time.getText()));
            View sv = activity.findViewById(R.id.csv).findViewById(R.id.sv);
            long now = SystemClock.uptimeMillis();
            // Width and height come from setup's layout; y is the vertical middle so all three
            // events stay on the track.
            float w = sv.getWidth(), y = sv.getHeight() / 2f;
            sv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w * 0.2f, y, 0));
            sv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, w * 0.75f, y, 0));
            sv.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, w * 0.75f, y, 0));
            // Passes only if a request containing "open":1 was seen and none containing "open":0,
            // so a switch that snaps back to off fails it.
            JobServer.runUntil(() -> server.request("\"open\":1") != null);
            assertNotNull("the dragged switch went back to off", server.request("\"open\":1"));
            assertNull(server.request("\"open\":0"));
        }
    }

    /**
     * The saved reminder has no days and no time; days picked on PlanRemindDayAct must still be
     * saved and shown.
     */
    @Test
    public void daysPickedBeforeAnyTimeIsSavedAreKept() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("userremind", "{\"status\":\"success\",\"result\":{\"week\":[],\"open\":1,\"time\":\"\"}}");
            Activity activity = Robolectric.buildActivity(PlanRemindAct.class, new Intent().putExtra("id", "12")).setup().get();
            View days = activity.findViewById(R.id.llDayInto);
            // Waits until the days row is clickable before clicking it.
            JobServer.runUntil(days::isClickable);
            days.performClick();
            Intent dayScreen = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlanRemindDayAct.class.getName(), dayScreen.getComponent().getClassName());
            // receiveResult hands the day screen's answer back as RESULT_OK: arr holds seven
            // flags, here 1 at positions 0 and 2.
            shadowOf(activity).receiveResult(dayScreen, Activity.RESULT_OK,
                    new Intent().putIntegerArrayListExtra("arr", new ArrayList<>(Arrays.asList(1, 0, 1, 0, 0, 0, 0))));
            JobServer.runUntil(() -> server.request("\"week\":") != null);
            // Positions whose flag is 1 become the week list, so [1,0,1,0,0,0,0] is posted as
            // [0,2].
            assertNotNull(server.request("\"week\":[0,2]"));
            TextView remind = activity.findViewById(R.id.tvRemind);
            // The label then names exactly those two days.
            JobServer.runUntil(() -> "每周一、周三".contentEquals(remind.getText()));
            assertEquals("每周一、周三", remind.getText().toString());
        }
    }
}
