// Browse psychological practice plans: the practice home lists the plans for sale from plan/auto-multi.
package cc.velnomex.ky.psycho.examHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.ky.R;

import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Both tests answer plan/sku-plan with empty lists and plan/auto-multi with one plan. The adapter
 * then holds two items: the header at position 0 and that plan at position 1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYExamHomeActTest {
    @Test
    public void listsThePlansForSale() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("plan/sku-plan", "{\"status\":\"success\",\"result\":{\"user_skus\":[],\"plan_sells\":[],"
                    + "\"user_multi_plan\":{}}}");
            server.answer("plan/auto-multi", "{\"status\":\"success\",\"result\":{\"list\":[{\"id\":\"12\","
                    + "\"title\":\"走出焦虑\",\"summary\":\"21天\",\"study_user_count\":9,\"price\":\"30\","
                    + "\"origin_price\":\"60\",\"sku_info\":{},\"sub_plan_count\":21}]}}");
            Activity activity = Robolectric.buildActivity(KYExamHomeAct.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // More than one item means a plan row has arrived after the header.
            JobServer.runUntil(() -> list.getAdapter().getItemCount() > 1);
            assertNotNull(server.request("plan/auto-multi"));
            assertEquals(2, list.getAdapter().getItemCount());
            Shots.save(activity, "KYExamHomeActTest");
            // The raw ints are read as MeasureSpecs whose mode bits are zero, which is
            // UNSPECIFIED. The layout call then gives the list 1080 by 8000 pixels, so positions 0
            // and 1 get views.
            list.measure(1080, 8000);
            list.layout(0, 0, 1080, 8000);
            View row = list.getLayoutManager().findViewByPosition(1);
            assertEquals("走出焦虑", ((TextView) row.findViewById(R.id.itemFloorPracticeName)).getText().toString());
            // The plan has a price of 30 and an original price of 60, and the row must show its
            // need-to-buy container.
            assertEquals(View.VISIBLE, row.findViewById(R.id.itemFloorPracticeNeedBuyContainer).getVisibility());
        }
    }

    @Test
    public void aFilterWithNoPlansEmptiesTheList() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("plan/sku-plan", "{\"status\":\"success\",\"result\":{\"user_skus\":[],\"plan_sells\":[],"
                    + "\"user_multi_plan\":{}}}");
            server.answer("plan/auto-multi", "{\"status\":\"success\",\"result\":{\"list\":[{\"id\":\"12\","
                    + "\"title\":\"走出焦虑\",\"summary\":\"21天\",\"study_user_count\":9,\"price\":\"30\","
                    + "\"origin_price\":\"60\",\"sku_info\":{},\"sub_plan_count\":21}]}}");
            Activity activity = Robolectric.buildActivity(KYExamHomeAct.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            JobServer.runUntil(() -> list.getAdapter().getItemCount() > 1);
            list.measure(1080, 8000);
            list.layout(0, 0, 1080, 8000);
            // The answer is swapped before the click, since the click sends the new request.
            server.answer("plan/auto-multi", "{\"status\":\"success\",\"result\":{\"list\":[]}}");
            // The request count is taken before the click, so the wait below needs a request made
            // after it.
            int asked = server.requests.size();
            list.getLayoutManager().findViewByPosition(0).findViewById(R.id.layoutFilter).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tvFilter2).performClick();
            JobServer.runUntil(() -> server.requests.size() > asked && list.getAdapter().getItemCount() == 1);
            // only the header is left: no plan of the former filter stays under the new one
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }
}
