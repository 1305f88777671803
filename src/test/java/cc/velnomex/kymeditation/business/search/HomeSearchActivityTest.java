// Job 18 on the stand-in: a search (HomeSearchActivity, community/home/search by keyword) lists the users whose name
// holds the word.
package cc.velnomex.kymeditation.business.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class HomeSearchActivityTest {

    @Test
    public void aSearchListsTheUsersAndPostsItFinds() throws Exception {
        try (StandInRun run = new StandInRun("jobs/HomeSearch")) {
            // A login may open Home, which binds the services Robolectric doesn't create.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000018");
            Activity search = run.show(new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)
                    .putExtra("ky_search_key_word", "maple"));
            View decor = search.getWindow().getDecorView();
            StandInRun.runUntil(() -> {
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 1080, 1920);
                return Shots.shows(decor, "Maple Light");
            });
            assertTrue("the user found isn't listed", Shots.shows(decor, "Maple Light"));
            assertFalse("a user the word doesn't name is listed", Shots.shows(decor, "Quiet Harbor"));
            run.shoot(search, "HomeSearchActivity-users");

            // a word of a post's title lists the post, under the topic header row
            Activity posts = run.show(new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)
                    .putExtra("ky_search_key_word", "breathing"));
            View page = posts.getWindow().getDecorView();
            StandInRun.runUntil(() -> {
                page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 1080, 1920);
                return Shots.shows(page, "A breathing trick");
            });
            assertTrue("the post found isn't listed", Shots.shows(page, "A breathing trick"));
            assertFalse("a post the word doesn't name is listed", Shots.shows(page, "First night without the phone"));
            run.shoot(posts, "HomeSearchActivity-posts");
        }
    }
}
