// Issue 28: search results (HomeSearchActivity, from route /search) list the topics found under their header row.
package cc.velnomex.kymeditation.business.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.search.fragment.SearchCommunityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSearchActivityTest {

    @Test
    public void resultsListTheTopicsFound() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("home/search", "{\"status\":\"success\",\"result\":{\"topic_count\":1,\"subject_count\":1,"
                    + "\"subject\":[{\"id\":5,\"title\":\"Sleep sounds\",\"tag_show\":\"\",\"topic_num\":3,\"uv\":\"12\"}],"
                    + "\"topic\":[{\"id\":\"41\",\"topic_type\":0,\"title\":\"Sleep diary\",\"desc\":\"Slept well.\",\"images\":[],"
                    + "\"biz_content\":[{\"type\":0,\"data\":\"Slept well.\"}],\"create_time\":1796000000,"
                    + "\"user\":{\"id\":\"2001\",\"nickname\":\"River Stone\",\"avatar\":\"\",\"identityTags\":[]}}]}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)
                    .putExtra("ky_search_key_word", "sleep");
            HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
            View decor = search.getWindow().getDecorView();
            SearchCommunityFragment[] community = new SearchCommunityFragment[1];
            JobServer.runUntil(() -> {
                for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                    if (f instanceof SearchCommunityFragment) community[0] = (SearchCommunityFragment) f;
                }
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 1080, 1920);
                return community[0] != null && Shots.shows(community[0].getView(), "Sleep sounds");
            });
            assertNotNull(server.request("home/search"));
            assertTrue(Shots.shows(community[0].getView().findViewById(R.id.rv), "Sleep sounds"));
            Shots.save(search, "HomeSearchActivityTest");
        }
    }
}
