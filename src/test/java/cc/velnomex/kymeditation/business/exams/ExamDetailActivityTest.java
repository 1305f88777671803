// Job 42 (take a psychological test): the test's detail screen offers to start a paid test that was not begun.
package cc.velnomex.kymeditation.business.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.network.NetApi;

import com.kotlin.net.Urls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamDetailActivityTest {
    private final String universalHost = NetApi.UNIVERSAL_HOST;

    @After
    public void restoreHost() {
        NetApi.UNIVERSAL_HOST = universalHost;
    }

    @Test
    public void paidTestNotBegunOffersToStart() throws Exception {
        try (JobServer server = new JobServer()) {
            NetApi.UNIVERSAL_HOST = Urls.Companion.getBASE_URL() + "universal/";
            server.answer("exam_api/exam/31", "{\"status\":\"success\",\"result\":{\"id\":\"31\",\"title\":\"Anxiety scale\","
                    + "\"status\":2,\"app_price\":990,\"app_price_show\":9.9,\"last_pay_order_id\":\"9\",\"order_id\":9,"
                    + "\"order\":{\"start_time\":0,\"finish_time\":0},\"sku_info\":{},\"detail\":\"<p>x</p>\"}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "31");
            ExamDetailActivity activity = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup().get();
            TextView start = activity.findViewById(R.id.tvNext);
            JobServer.runUntil(() -> start.getText().length() > 0);
            assertNotNull(server.requests.toString(), server.request("GET /universal/exam_api/exam/31"));
            assertEquals("开始测试", start.getText().toString());
        }
    }
}
