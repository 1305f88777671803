// On the stand-in: the article themes (NewsThemeActivity, community/news/theme) are listed, and a theme opens
// its page (NewsListActivity) with the theme's header, its article count and its learners (news/theme/{id}), over
// the theme's articles. An article opened from there (ArticleDetailAct, the community's topic routes) shows its counts
// beside its comments, keeps a like and a comment, and the comment is listed in 我的文章's 回复 tab.
package cc.velnomex.kymeditation.business.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.news.NewsListActivity;
import cc.velnomex.kymeditation.business.profile.MineArticleActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;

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
    public void theThemesAreListedAndAThemesArticleKeepsALikeAndAComment() throws Exception {
        try (StandInRun run = new StandInRun("jobs/NewsTheme")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13937200001");
            StandInRun.failOnCrash();
            Activity themes = run.show(new Intent(RuntimeEnvironment.getApplication(), NewsThemeActivity.class));
            RecyclerView list = themes.findViewById(R.id.recycler_view);
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            layOut(list);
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

            // its first article, with its counts beside the comment it lists
            ArticleDetailAct article = article(run, theme);
            assertEquals("1 评论", ((TextView) article.findViewById(R.id.tvComment)).getText().toString());
            // (the bottom bar's like; each comment has one of its own)
            View bar = (View) article.findViewById(R.id.llCommentBtn).getParent();
            assertEquals("3", ((TextView) bar.findViewById(R.id.tvPraise)).getText().toString());
            assertTrue(Shots.shows(article.findViewById(R.id.wrv), "My evenings got shorter"));
            bar.findViewById(R.id.llPraise).performClick();
            article.findViewById(R.id.llCommentBtn).performClick();
            ((EditText) article.findViewById(R.id.edit)).setText("A lamp, not the ceiling light.");
            article.findViewById(R.id.llSend).performClick();
            // the page lists the comments again, newest first, once it is sent
            StandInRun.runUntil(() -> Shots.shows(layOut(article.findViewById(R.id.wrv)), "A lamp, not the ceiling light."));
            article.finish();
            run.back();

            // opened again, the like and the comment read back
            ArticleDetailAct again = article(run, theme);
            View againBar = (View) again.findViewById(R.id.llCommentBtn).getParent();
            TextView praise = againBar.findViewById(R.id.tvPraise);
            assertEquals("2 评论", ((TextView) again.findViewById(R.id.tvComment)).getText().toString());
            assertEquals("4", praise.getText().toString());
            assertTrue(Shots.shows(again.findViewById(R.id.wrv), "A lamp, not the ceiling light."));
            run.shoot(again, "ArticleDetailAct-again");
            // the like read back as the caller's: a tap now takes it back
            againBar.findViewById(R.id.llPraise).performClick();
            StandInRun.runUntil(() -> praise.getText().toString().equals("3"));
            assertEquals("3", praise.getText().toString());

            // and the comment is among 我的文章's replies, under its article
            KYRouter.getInstance().onUniversityRouterJump(again, "kycc://app.example/my/article");
            MineArticleActivity mine = run.follow(MineArticleActivity.class);
            RecyclerView replies = mine.findViewById(R.id.recycler_view);
            StandInRun.runUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
            layOut(replies);
            assertTrue(Shots.shows(replies, "A lamp, not the ceiling light.") && Shots.shows(replies, "Why evenings feel longer"));
            run.shoot(mine, "MineArticleActivity-replies");
        }
    }

    /** The theme's first article, opened from its list once its page has loaded (its height told, as a WebView's is). */
    private static ArticleDetailAct article(StandInRun run, NewsListActivity theme) throws Exception {
        RecyclerView list = layOut(theme.findViewById(R.id.recycler_view));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item).performClick();
        ArticleDetailAct article = run.follow(ArticleDetailAct.class);
        WebView page = article.findViewById(R.id.wv);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("600");
        StandInRun.runUntil(() -> layOut(article.findViewById(R.id.wrv)).getChildCount() > 1);
        return article;
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
