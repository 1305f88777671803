// On the stand-in with its own data: River Stone mixes rain and waves on the white-noise tab and saves the mix
// from its control page; the mix reads back as saved there and is listed, with its sounds, among his saved mixes. His
// collections (route /mine/collect) list the article post he starred, which leaves them once he unstars it, and his
// articles (route /my/article) his reply to an article with its day; the reply's article opens with its replies, and
// the reply itself with its text. The older sound page opens on its white-noise tabs.
package cc.velnomex.ky.mvp.ui.activity.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.psycho.featHome.view.activity.PsychoFeatHomeAct;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.article.ArticleReplyActivity;
import cc.velnomex.kymeditation.business.article.WebArticleActivity;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.profile.MineArticleActivity;
import cc.velnomex.kymeditation.business.profile.MineCommunityCollectAct;
import cc.velnomex.kymeditation.business.profile.MinePsychicCollectAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.ArticleCollectFragment;
import cc.velnomex.kymeditation.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A fixed 360 x 780 dp screen with native graphics gives every run the same layout for the text
 * lookups and the saved shots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AudioControlActivityStandInTest {

    @Test
    public void aSavedMixReadsBackSavedAndIsListed() throws Exception {
        // try-with-resources closes the run before the finally block below, so the mix is cleared
        // even after a failure.
        try (StandInRun run = new StandInRun("jobs/AudioControlActivity")) {
            // The services the home screen uses are bound before the login, because the login
            // expects them to exist.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // The stand-in's sounds have no file; the players take them as ten-minute sounds.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(""), new ShadowMediaPlayer.MediaInfo(600_000, 0));
            // Extra "data" = "1" is the value this test opens the sounds page with.
            Activity noise = run.show(new Intent(RuntimeEnvironment.getApplication(), PsychoFeatHomeAct.class).putExtra("data", "1"));
            RecyclerView[] sounds = new RecyclerView[1];
            // The list is looked up again on each poll because the page may create it late. The
            // one-slot array carries the found list out of the lambda, and more than two items
            // must be loaded before the sounds are tapped.
            StandInRun.runUntil(() -> {
                sounds[0] = noise.findViewById(R.id.noiseHomeRV);
                return sounds[0] != null && sounds[0].getAdapter() != null && sounds[0].getAdapter().getItemCount() > 2;
            });
            // Rows exist as children only after measure and layout, and tap searches those
            // children.
            layOut(sounds[0]);
            for (String name : new String[]{"Rain", "Waves"}) tap(sounds[0], name);
            StandInRun.settle(5);
            // The two taps leave two sounds in PlayHelper, and that mix is what the control page
            // works on.
            assertEquals(2, PlayHelper.INSTANCE.size());

            noise.findViewById(R.id.noiseBottomPlayerBG).performClick();
            AudioControlActivity control = run.follow(AudioControlActivity.class);
            // The page counts as ready once it has posted to user-star, and the save state is read
            // only after that request and a settle.
            StandInRun.runUntil(() -> run.server.lastLogged("POST /api/ky_meditation/sound-tools/user-star") != null);
            StandInRun.settle(5);
            // A fresh mix must start unsaved, so any selected state seen later can only come from
            // this save.
            assertFalse("a new mix shows as saved", control.getSaveImg().isSelected());
            control.getSaveImg().performClick();
            StandInRun.settle(2);
            // Saving asks for a name in a dialog, which is taken as the latest dialog shown.
            Dialog name = ShadowDialog.getLatestDialog();
            ((EditText) name.findViewById(R.id.et_name)).setText("Rain and waves");
            name.findViewById(R.id.start_task).performClick();
            StandInRun.runUntil(() -> control.getSaveImg().isSelected());
            control.finish();
            run.back();

            // A new control page opened for the same two sounds must show the mix as saved, not
            // just the page that saved it.
            noise.findViewById(R.id.noiseBottomPlayerBG).performClick();
            AudioControlActivity again = run.follow(AudioControlActivity.class);
            StandInRun.runUntil(() -> again.getSaveImg().isSelected());
            assertTrue("the saved mix does not read back saved", again.getSaveImg().isSelected());
            again.finish();
            run.back();

            // Index 1 is the tab this test expects to list the saved mixes.
            MinePsychicCollectAct mine = (MinePsychicCollectAct) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    MinePsychicCollectAct.class).putExtra("index", 1));
            RecyclerView[] mixes = new RecyclerView[1];
            StandInRun.runUntil(() -> {
                mixes[0] = mine.findViewById(R.id.recy);
                return mixes[0] != null && mixes[0].getAdapter() != null && mixes[0].getAdapter().getItemCount() > 0;
            });
            layOut(mixes[0]);
            // The first row shows both the mix's name and one of its sounds.
            assertTrue(Shots.shows(mixes[0].getChildAt(0), "Rain and waves"));
            assertTrue(Shots.shows(mixes[0].getChildAt(0), "Waves"));
            run.shoot(mine, "MinePsychicCollectAct-mixes");

            // A full kycc link is routed, and the page that opens must be the one for
            // /mine/collect.
            KYRouter.getInstance().onUniversityRouterJump(mine, "kycc://app.example/mine/collect");
            MineCommunityCollectAct collect = run.follow(MineCommunityCollectAct.class);
            ((ViewPager) collect.findViewById(cc.velnomex.kymeditation.R.id.viewPager)).setCurrentItem(1);
            View[] articles = new View[1];
            // Each poll lays out the whole window and searches the fragments again, since the
            // article fragment and its view exist only once the pager has built that page.
            StandInRun.runUntil(() -> {
                layOut(collect.getWindow().getDecorView());
                articles[0] = collect.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof ArticleCollectFragment).findFirst().map(f -> f.getView()).orElse(null);
                return articles[0] != null && Shots.shows(articles[0], "Dim lamps after sunset");
            });
            assertTrue("the starred article post isn't listed", articles[0] != null && Shots.shows(articles[0], "Dim lamps after sunset"));
            run.shoot(collect, "MineCommunityCollectAct-articles");
            // llDel is clicked on the listed post, and afterwards the starred list must be empty.
            articles[0].findViewById(cc.velnomex.kymeditation.R.id.llDel).performClick();
            RecyclerView starred = articles[0].findViewById(cc.velnomex.kymeditation.R.id.rv);
            StandInRun.runUntil(() -> starred.getAdapter().getItemCount() == 0);
            assertEquals("the unstarred article post is still listed", 0, starred.getAdapter().getItemCount());

            KYRouter.getInstance().onUniversityRouterJump(collect, "kycc://app.example/my/article");
            MineArticleActivity mineArticles = run.follow(MineArticleActivity.class);
            RecyclerView replies = mineArticles.findViewById(cc.velnomex.kymeditation.R.id.recycler_view);
            StandInRun.runUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() > 0);
            // layOut returns its argument, so the first row can be read within the same
            // expression.
            TextView day = layOut(replies).getChildAt(0).findViewById(cc.velnomex.kymeditation.R.id.tv_time);
            // the time of his reply (data.json), told as the list tells it, not the start of 1970
            assertEquals(TimeUtils.getFriendlyTimeSpanByNowSeconds(1796700000L), day.getText().toString());
            run.shoot(mineArticles, "MineArticleActivity-replies");

            replies.getChildAt(0).findViewById(cc.velnomex.kymeditation.R.id.cl_article).performClick();
            WebArticleActivity article = run.follow(WebArticleActivity.class);
            TextView count = article.findViewById(cc.velnomex.kymeditation.R.id.tv_total_num);
            // The header has to read 全部评论 1, meaning one reply, before the page is checked
            // further.
            StandInRun.runUntil(() -> count.getText().toString().equals("全部评论 1"));
            // an article the app takes for missing closes after a second
            StandInRun.settle(15);
            assertFalse("the article closed as missing", article.isFinishing());
            assertTrue("the article's replies aren't listed", Shots.shows(layOut(article.getWindow().getDecorView()), "My evenings got shorter"));
            run.shoot(article, "WebArticleActivity-replies");
            article.finish();
            run.back();

            // Tapping the reply's own text, not its article, is expected to open the reply page.
            replies.getChildAt(0).findViewById(cc.velnomex.kymeditation.R.id.tv_comment_content).performClick();
            ArticleReplyActivity reply = run.follow(ArticleReplyActivity.class);
            TextView text = reply.findViewById(cc.velnomex.kymeditation.R.id.tv_host_content);
            StandInRun.runUntil(() -> text.getText().length() > 0);
            assertEquals("My evenings got shorter once I dimmed the lights.", text.getText().toString());
            assertEquals("River Stone", ((TextView) reply.findViewById(cc.velnomex.kymeditation.R.id.tv_name)).getText().toString());
            run.shoot(reply, "ArticleReplyActivity");
        } finally {
            // The mix playing is process state, which Android would drop with the process.
            PlayHelper.INSTANCE.removeAllData();
        }
    }

    @Test
    public void theOlderSoundPageOpensOnItsWhiteNoiseTabs() throws Exception {
        try (StandInRun run = new StandInRun("jobs/AudioUtilActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            // The pager is found once and laid out again on each poll, so its tabs can be searched
            // for "Nature".
            View page = run.show(new Intent(RuntimeEnvironment.getApplication(), AudioUtilActivity.class)).findViewById(R.id.audio_pager);
            StandInRun.runUntil(() -> Shots.shows(layOut(page), "Nature"));
            assertTrue("the white-noise tabs aren't shown", Shots.shows(layOut(page), "Nature"));
        }
    }

    /**
     * Clicks the first laid-out row whose name view shows the text and fails when none does; rows
     * that are not laid out are missed, so callers lay out the list first.
     */
    private static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View title = row.findViewById(R.id.itemNoiseSoundName);
            if (title != null && Shots.shows(title, name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no sound " + name);
    }

    /**
     * Measures the view at exactly 1080 x 1920 pixels and lays it out there, so its children exist
     * and have sizes, then returns it for chaining.
     */
    private static <V extends View> V layOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
