// Job 32: open a plan (plan/{id}): an unbought plan shows its title and its price, not a progress bar.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanDetailActTest {
    @Test
    public void unboughtPlanShowsTitleAndPrice() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("plan/12", "{\"status\":\"success\",\"result\":{\"id\":12,\"title\":\"走出焦虑\",\"type\":1,"
                    + "\"order_status\":0,\"introduction\":\"\",\"dot\":3000,\"dot_show\":30,\"sku_info\":{}}}");
            Activity activity = Robolectric.buildActivity(PlanDetailAct.class,
                    new Intent().putExtra("id", "12").putExtra("title", "走出焦虑")).setup().get();
            TextView title = activity.findViewById(R.id.toolbarTitle);
            JobServer.runUntil(() -> server.request("/plan/12") != null && "走出焦虑".contentEquals(title.getText()));
            assertNotNull(server.request("/plan/12"));
            assertEquals("走出焦虑", title.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llPriceGroup).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        }
    }
}
