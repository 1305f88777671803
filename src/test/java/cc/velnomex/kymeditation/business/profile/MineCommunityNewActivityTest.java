// My posts / community records: the "my community" screen pages posts, replies, collections and topics, and lists the user's own posts; replies a load-more brings after an empty first page show.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.profile.fragments.MineReplyFragment;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineCommunityNewActivityTest {
    @Test
    public void listsTheUsersOwnPosts() throws Exception {
        try (JobServer server = new JobServer()) {
            // A template with three %s slots, filled in order with id, title and desc.
            String post = "{\"id\":\"%s\",\"title\":\"%s\",\"desc\":\"%s\",\"group_id\":3,\"reply_count\":0,"
                    + "\"praise_count\":1,\"user\":{\"id\":5,\"nickname\":\"Ann\",\"avatar\":\"\"}}";
            // The count is sent as a string here, as in the other envelopes of this file.
            server.answer("user-dynamic/topic", "{\"status\":\"success\",\"result\":{\"count\":\"2\",\"scroll_id\":\"\",\"items\":["
                    + String.format(post, "71", "Day 1", "first walk") + "," + String.format(post, "72", "Day 2", "felt lighter") + "]}}");
            Activity activity = Robolectric.buildActivity(MineCommunityNewActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.view_pager);
            RecyclerView[] list = new RecyclerView[1];
            // Pager page views may not exist yet, so each poll looks up the first page's list
            // again until it exists and holds both posts.
            JobServer.runUntil(() -> {
                // A one-slot array carries the found list out of the lambda.
                list[0] = pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.recycler_view);
                return list[0] != null && list[0].getAdapter().getItemCount() == 2;
            });
            // The pager holds four pages.
            assertEquals(4, pager.getAdapter().getCount());
            assertNotNull(server.requests.toString(), server.request("GET /community/user-dynamic/topic?"));
            assertEquals(2, list[0].getAdapter().getItemCount());
            // Measured and laid out by hand so the RecyclerView binds view holders; before this,
            // findViewHolderForAdapterPosition has no holder to return.
            list[0].measure(1080, 1920);
            list[0].layout(0, 0, 1080, 1920);
            // Position 1 is the second post, and its desc is expected in the content view.
            TextView text = list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_topic_content);
            assertEquals("felt lighter", text.getText().toString());
            Shots.save(activity, "MineCommunityNewActivityTest");
        }
    }

    @Test
    public void aRefreshThatFindsNoPostLeavesNoneShown() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("user-dynamic/topic", "{\"status\":\"success\",\"result\":{\"count\":\"1\",\"scroll_id\":\"\",\"items\":["
                    + "{\"id\":\"71\",\"title\":\"Day 1\",\"desc\":\"first walk\",\"group_id\":3,\"user\":{\"id\":5,\"nickname\":\"Ann\",\"avatar\":\"\"}}]}}");
            Activity activity = Robolectric.buildActivity(MineCommunityNewActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.view_pager);
            RecyclerView[] list = new RecyclerView[1];
            JobServer.runUntil(() -> {
                list[0] = pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.recycler_view);
                // getChildCount counts the row views on screen, not adapter items, so a stale row
                // still showing would fail the later check.
                return list[0] != null && list[0].getChildCount() == 1;
            });
            assertEquals(1, list[0].getChildCount());

            // the post was deleted elsewhere; a pull to refresh finds none
            server.answer("user-dynamic/topic", "{\"status\":\"success\",\"result\":{\"count\":\"0\",\"scroll_id\":\"\",\"items\":[]}}");
            // srl is the refresh layout on the same first page.
            SmartRefreshLayout refresh = pager.getChildAt(0).findViewById(R.id.srl);
            // autoRefresh starts a refresh as if the list were pulled, which sends the second
            // request.
            refresh.autoRefresh();
            // Waits for three conditions: a second request for the path went out, the refresh has
            // finished and no rows remain. Waiting on the request count alone could pass before
            // the empty answer is applied.
            JobServer.runUntil(() -> server.requests.stream().filter(r -> r.contains("user-dynamic/topic")).count() > 1
                    && refresh.getState() == RefreshState.None && list[0].getChildCount() == 0);
            assertEquals(0, list[0].getChildCount());
        }
    }

    @Test
    public void aLoadMoreAfterAnEmptyFirstPageShowsItsRepliesAndEnds() throws Exception {
        try (JobServer server = new JobServer()) {
            // Every reply request gets this empty page until the answer is replaced below.
            server.answer("user-dynamic/reply", "{\"status\":\"success\",\"result\":{\"count\":\"0\",\"items\":[]}}");
            FragmentActivity activity = Robolectric.buildActivity(MineCommunityNewActivity.class).setup().get();
            // The counter sits in an array so the lambda can increment it.
            int[] ticks = {0};
            // After the first reply request is seen, five more polls let the empty page be applied
            // before load-more starts.
            JobServer.runUntil(() -> server.request("user-dynamic/reply") != null && ++ticks[0] > 5);
            // The replies fragment is found by type among the activity's fragments; get() throws
            // if none is attached.
            View replies = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MineReplyFragment).findFirst().get().getView();
            SmartRefreshLayout more = replies.findViewById(R.id.srl);
            RecyclerView list = replies.findViewById(R.id.recycler_view);
            // The answer for load-more, holding one reply.
            server.answer("user-dynamic/reply", "{\"status\":\"success\",\"result\":{\"count\":\"1\",\"items\":[{\"id\":\"81\","
                    + "\"topic_id\":71,\"desc\":\"me too\",\"user\":{\"id\":5,\"nickname\":\"Ann\",\"avatar\":\"\"}}]}}");
            more.autoLoadMore();
            // Waits for load-more to finish and the one reply to reach the adapter; state None
            // means the footer is not left loading.
            JobServer.runUntil(() -> more.getState() == RefreshState.None && list.getAdapter().getItemCount() == 1);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(RefreshState.None, more.getState());
        }
    }

    @Test
    public void aPreviewOpensOnceTheStoragePermissionIsGranted() throws Exception {
        try (JobServer server = new JobServer()) {
            MineCommunityNewActivity activity = Robolectric.buildActivity(MineCommunityNewActivity.class).setup().get();
            String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            // Asked for a one-URL preview while the permission is not granted, the activity first
            // asks for the permission.
            activity.photoPreviewWrapper(new ArrayList<>(Collections.singletonList("http://127.0.0.1/p.png")));
            // asked for the permission first
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
            // Granting through the application shadow makes later permission checks pass.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
            // The grant is delivered by hand with request code 5; the preview opening after it
            // shows the activity accepts that code.
            activity.onRequestPermissionsResult(5, new String[]{storage}, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the preview did not open", preview);
            assertEquals(KYImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        }
    }
}
