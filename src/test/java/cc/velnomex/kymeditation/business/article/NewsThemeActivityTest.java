// Job 19 on the stand-in: the article themes (NewsThemeActivity, community/news/theme) are listed, and a theme opens
// its page (NewsListActivity) with the theme's header, its article count and its learners (news/theme/{id}), over
// the theme's articles.
package cc.velnomex.kymeditation.business.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.business.news.NewsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class NewsThemeActivityTest {

    @Test
    public void theThemesAreListedAndAThemeShowsItsHeader() throws Exception {
        try (StandInRun run = new StandInRun("jobs/NewsTheme")) {
            Activity themes = run.show(new Intent(RuntimeEnvironment.getApplication(), NewsThemeActivity.class));
            RecyclerView list = themes.findViewById(R.id.recycler_view);
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertTrue("the themes aren't listed", Shots.shows(list, "Slow evenings") && Shots.shows(list, "Small joys"));
            run.shoot(themes, "NewsThemeActivity");

            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item).performClick();
            NewsListActivity theme = run.follow(NewsListActivity.class);
            TextView header = theme.findViewById(R.id.tv_read_num);
            StandInRun.runUntil(() -> header.getText().length() > 0);
            assertEquals("共2篇 · 56人已学习", header.getText().toString());
            // and its own articles, not another theme's
            View page = theme.getWindow().getDecorView();
            assertTrue(Shots.shows(page, "Why evenings feel longer") && !Shots.shows(page, "Small joys add up"));
            run.shoot(theme, "NewsListActivity-theme");
        }
    }
}
