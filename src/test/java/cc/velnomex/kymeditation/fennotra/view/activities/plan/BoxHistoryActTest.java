// Daily blind box: the box history lists the boxes drawn before, each with its summary.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics, so Shots.save records a drawn page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxHistoryActTest {
    @Test
    public void listsTheBoxesDrawnBefore() throws Exception {
        try (JobServer server = new JobServer()) {
            // One drawn box whose summary, rest early, is what the row's desc view must show.
            server.answer("box/history", "{\"status\":\"success\",\"result\":{\"list\":[{\"id\":5,\"index\":2,\"is_follow\":true,"
                    + "\"create_time\":1700000000,\"box\":{\"title\":\"Sleep\",\"summary\":\"rest early\"}}]}}");
            Activity activity = Robolectric.buildActivity(BoxHistoryAct.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv);
            // The list fills asynchronously, so the wait is for the adapter and at least one row.
            JobServer.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // The first page is asked for from offset 0 with a limit of 10; the request log is the
            // failure message, showing what was asked instead.
            assertNotNull(server.requests.toString(), server.request("GET /plan/box/history?offset=0&limit=10"));
            // Measure and layout create the child views that getChildAt reads.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // The last child is the box's row, so desc is read there.
            TextView summary = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.desc);
            assertEquals("rest early", summary.getText().toString());
            Shots.save(activity, "BoxHistoryActTest");
        }
    }
}
