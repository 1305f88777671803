// Job 107 (my posts / community records): the "my community" screen pages posts, replies, collections and topics, and lists the user's own posts.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineCommunityNewActivityTest {
    @Test
    public void listsTheUsersOwnPosts() throws Exception {
        try (JobServer server = new JobServer()) {
            String post = "{\"id\":\"%s\",\"title\":\"%s\",\"desc\":\"%s\",\"group_id\":3,\"reply_count\":0,"
                    + "\"praise_count\":1,\"user\":{\"id\":5,\"nickname\":\"Ann\",\"avatar\":\"\"}}";
            server.answer("user-dynamic/topic", "{\"status\":\"success\",\"result\":{\"count\":\"2\",\"scroll_id\":\"\",\"items\":["
                    + String.format(post, "71", "Day 1", "first walk") + "," + String.format(post, "72", "Day 2", "felt lighter") + "]}}");
            Activity activity = Robolectric.buildActivity(MineCommunityNewActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.view_pager);
            RecyclerView[] list = new RecyclerView[1];
            JobServer.runUntil(() -> {
                list[0] = pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.recycler_view);
                return list[0] != null && list[0].getAdapter().getItemCount() == 2;
            });
            assertEquals(4, pager.getAdapter().getCount());
            assertNotNull(server.requests.toString(), server.request("GET /community/user-dynamic/topic?"));
            assertEquals(2, list[0].getAdapter().getItemCount());
            list[0].measure(1080, 1920);
            list[0].layout(0, 0, 1080, 1920);
            TextView text = list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_topic_content);
            assertEquals("felt lighter", text.getText().toString());
            Shots.save(activity, "MineCommunityNewActivityTest");
        }
    }
}
