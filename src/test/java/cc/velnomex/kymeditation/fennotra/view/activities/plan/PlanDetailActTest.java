// Open a plan (plan/{id}): a plan in progress lists its daily tasks and a free task opens its practice page
// under the practice host; an unbought plan shows its price; the plan and its tasks come back after a rotation.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;

import com.dalnotra.kotlin.commom.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics, so Shots.save records a drawn page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanDetailActTest {
    /** A plan in progress: one day with a free practice done and a written task to do. */
    private static final String PLAN = "{\"status\":\"success\",\"result\":{\"id\":\"12\",\"title\":\"走出焦虑\",\"type\":1,"
            + "\"order_status\":1,\"order_id\":\"0\",\"introduction\":\"\",\"sub_plan_count\":1,\"study_user_count\":3,"
            + "\"sku_info\":{},\"sub_plans\":[{\"title\":\"第1天\",\"list\":[{\"id\":\"121\",\"title\":\"Breathe\",\"status\":2,"
            + "\"type\":1,\"is_free\":1},{\"id\":\"122\",\"title\":\"Write it down\",\"status\":0,\"type\":3}]}]}}";

    @Test
    public void planInProgressListsItsDailyTasks() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("plan/12", PLAN);
            Activity activity = Robolectric.buildActivity(PlanDetailAct.class,
                    new Intent().putExtra("id", "12").putExtra("title", "走出焦虑")).setup().get();
            TextView next = activity.findViewById(R.id.tvNext);
            // Waits for both the button label and the task rows, which can arrive in either order.
            JobServer.runUntil(() -> "继续练习".contentEquals(next.getText())
                    && ((ViewGroup) activity.findViewById(R.id.llContent)).getChildCount() > 0);
            assertNotNull(server.request("/plan/12"));
            assertEquals("继续练习", next.getText().toString());
            // Built from sub_plan_count 1 and study_user_count 3.
            assertEquals("1天练习 · 3人练过", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progressView).getVisibility());
            ViewGroup tasks = activity.findViewById(R.id.llContent);
            // Three children for a day of two tasks: the tasks sit at 1 and 2, so the child before
            // them belongs to the day.
            assertEquals(3, tasks.getChildCount());
            assertEquals("Write it down", ((TextView) tasks.getChildAt(2).findViewById(R.id.tvStr)).getText().toString());
            Shots.save(activity, "PlanDetailActTest");

            // A comment sent from the rating page refreshes the plan's comment list, whose rows
            // show the commenter's avatar and name.
            server.answer("comment/list", "{\"status\":\"success\",\"result\":{\"count\":1,\"list\":[{\"id\":\"5\","
                    + "\"comment\":\"Calmer now\",\"create_time\":1700000000,\"praise_num\":2,"
                    + "\"user\":{\"id\":7,\"nickname\":\"Mia\",\"avatar\":\"\"}}]}}");
            // The event a sent comment posts; the page refetches comment/list, answered just
            // above.
            EventBus.getDefault().post(new Event.PlanRefreshCommentEvent());
            RecyclerView comments = activity.findViewById(R.id.rvComment);
            // Rows appear once the comment answer is applied.
            JobServer.runUntil(() -> comments.getChildCount() > 0);
            assertEquals("Mia", ((TextView) comments.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

            // The free first task opens its practice page in the web container, at the practice host.
            tasks.getChildAt(1).findViewById(R.id.rl).performClick();
            Intent practice = shadowOf(activity).getNextStartedActivity();
            assertNotNull(practice);
            assertEquals(WebViewAct.class.getName(), practice.getComponent().getClassName());
            WebViewAct web = Robolectric.buildActivity(WebViewAct.class, practice).setup().get();
            // Lets the web page start loading its address before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            String loaded = shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl();
            // The address starts at the practice host with order_id 0 from the plan, followed by
            // the task's index.
            assertTrue(loaded, loaded.startsWith(Constant.WEB_LOCALHOST + "practice?order_id=0&index="));
        }
    }

    @Test
    public void planComesBackWithItsDailyTasksAfterARotation() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("plan/12", PLAN);
            ActivityController<PlanDetailAct> controller = Robolectric.buildActivity(PlanDetailAct.class,
                    new Intent().putExtra("id", "12").putExtra("title", "走出焦虑")).setup();
            JobServer.runUntil(() -> ((ViewGroup) controller.get().findViewById(R.id.llContent)).getChildCount() > 0);
            // Android rebuilds the plan's pages, its task list among them, from the saved state.
            Activity activity = controller.recreate().get();
            // The rebuilt page must show its task rows again before they are checked.
            JobServer.runUntil(() -> ((ViewGroup) activity.findViewById(R.id.llContent)).getChildCount() > 0);
            ViewGroup tasks = activity.findViewById(R.id.llContent);
            assertEquals(3, tasks.getChildCount());
            assertEquals("Write it down", ((TextView) tasks.getChildAt(2).findViewById(R.id.tvStr)).getText().toString());
        }
    }

    @Test
    public void unboughtPlanShowsTitleAndPrice() throws Exception {
        try (JobServer server = new JobServer()) {
            // order_status 0 with a price, so the page offers to buy the plan.
            server.answer("plan/12", "{\"status\":\"success\",\"result\":{\"id\":12,\"title\":\"走出焦虑\",\"type\":1,"
                    + "\"order_status\":0,\"introduction\":\"\",\"dot\":3000,\"dot_show\":30,\"price\":30,\"sku_info\":{}}}");
            Activity activity = Robolectric.buildActivity(PlanDetailAct.class,
                    new Intent().putExtra("id", "12").putExtra("title", "走出焦虑")).setup().get();
            TextView next = activity.findViewById(R.id.tvNext);
            // The label changes to 立即购买 once the answer is applied.
            JobServer.runUntil(() -> "立即购买".contentEquals(next.getText()));
            assertEquals("走出焦虑", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
            assertEquals("立即购买", next.getText().toString());
            // The price is shown in 月亮币.
            assertEquals("月亮币", ((TextView) activity.findViewById(R.id.tvPriceTip)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llPriceGroup).getVisibility());
            // An unbought plan shows no progress.
            assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        }
    }
}
