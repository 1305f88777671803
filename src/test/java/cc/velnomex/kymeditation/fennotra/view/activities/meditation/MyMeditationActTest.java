// My meditations: the page shows the meditation totals (user/info). On the stand-in, a single course starred
// from its player counts in 冥想收藏 and is listed there, and unstarred from that list it counts no more; a series lesson
// starred from its player is listed there as that lesson, its row plays it, and the player reads the star back. The
// unlocked meditations' next page is told to their list, and an answer without a list ends their loading.
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.profile.MinePsychicCollectAct;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test under Robolectric with native graphics, so the views recorded by Shots are drawn
 * with real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyMeditationActTest {
    @Test
    public void showsTheMeditationTotals() throws Exception {
        try (JobServer server = new JobServer()) {
            // Only days (4) and seconds (121) are checked below; the other counts go along in the
            // same result.
            server.answer("user/info", "{\"status\":\"success\",\"result\":{\"days\":4,\"seconds\":121,\"count\":6,"
                    + "\"log_count\":6,\"star_count\":2,\"unlock_count\":1}}");
            Activity activity = Robolectric.buildActivity(MyMeditationAct.class).setup().get();
            TextView days = activity.findViewById(R.id.tvDay);
            // The answer reaches the view asynchronously through JobServer, so reading the text
            // right after setup could still see what was there before it.
            JobServer.runUntil(() -> "4".contentEquals(days.getText()));
            assertNotNull(server.request("/user/info"));
            assertEquals("4", days.getText().toString());
            // 121 seconds are expected to read as 3 minutes; 121 / 60 is about 2.02, so a started
            // minute counts as a whole one.
            assertEquals("3", ((TextView) activity.findViewById(R.id.tvMinute)).getText().toString());
            Shots.save(activity, "MyMeditationActTest");

        }
    }

    @Test
    public void theNextPageOfUnlockedMeditationsIsToldToItsList() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("user/unlock-courses", unlocked(0, 10));
            Activity activity = Robolectric.buildActivity(MeditationUnlockAct.class).setup().get();
            RecyclerView rows = activity.findViewById(R.id.rv);
            SmartRefreshLayout more = activity.findViewById(R.id.refreshLayout);
            // The first page must be in before the observer is added, so only the load-more page
            // can set the flag.
            JobServer.runUntil(() -> rows.getAdapter().getItemCount() == 10);
            // A one-element array, because the anonymous observer can only change state held
            // through an effectively final local.
            boolean[] told = {false};
            // Only onChanged is overridden, so the flag rises on a whole-list change notice and
            // not on range inserts.
            rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    told[0] = true;
                }
            });
            // Replaced before loading more, so the next user/unlock-courses request gets ids 11
            // and 12, titled Unlocked 10 and Unlocked 11.
            server.answer("user/unlock-courses", unlocked(10, 2));
            more.autoLoadMore();
            // Waits for the footer to return to None and for all 12 rows, so the load-more cycle
            // has ended before the asserts.
            JobServer.runUntil(() -> more.getState() == RefreshState.None && rows.getAdapter().getItemCount() == 12);
            // The second request asks from offset 10, the count of rows already listed.
            assertNotNull(server.request("offset=10"));
            assertTrue(told[0]);
        }
    }

    @Test
    public void anUnlockAnswerWithoutAListShowsTheEmptyPage() throws Exception {
        try (JobServer server = new JobServer()) {
            // A success whose result has no list key at all.
            server.answer("user/unlock-courses", "{\"status\":\"success\",\"result\":{}}");
            Activity activity = Robolectric.buildActivity(MeditationUnlockAct.class).setup().get();
            MRefreshLayout more = activity.findViewById(R.id.refreshLayout);
            // Waits on isFinish rather than on the row count, which is already 0 before any answer
            // arrives.
            JobServer.runUntil(more::isFinish);
            assertTrue(more.isFinish());
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
        }
    }

    /** A page of count unlocked meditations, titled "Unlocked <from>" onward. */
    private static String unlocked(int from, int count) {
        StringBuilder list = new StringBuilder();
        // Ids run from from + 1, so unlocked(0, 10) gives ids 1 to 10 titled Unlocked 0 to
        // Unlocked 9, and unlocked(10, 2) gives ids 11 and 12.
        for (int i = from; i < from + count; i++) {
            // A comma goes before every entry but the first, found by the builder still being
            // empty; a count of 0 yields an empty list.
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"Unlocked ")
                    .append(i).append("\",\"summary\":\"\",\"lesson_count\":1,\"duration\":60000,\"bg_image\":\"\",\"mode\":2}");
        }
        // Wraps the entries in the success envelope under result.list, the key the empty-list test
        // leaves out.
        return "{\"status\":\"success\",\"result\":{\"list\":[" + list + "]}}";
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void onTheStandInASingleCourseStarredFromItsPlayerIsCollectedAndUnstarredThere() throws Exception {
        // The run is opened with the jobs/MyMeditationStar script and closed by try-with-resources
        // whatever the asserts do.
        try (StandInRun run = new StandInRun("jobs/MyMeditationStar")) {
            Application app = RuntimeEnvironment.getApplication();
            // The home page's services are bound before starInPlayer opens HomeActivity.
            StartTest.bindTheServicesHomeUses(app);
            // the single course's player stars it by its lesson alone
            Activity home = starInPlayer(run, "13939600001", "kycc://app.example/meditation/audio_player?courseId=7");
            // starred reopens 我的冥想, so 1个 reflects the star just made in the player.
            assertEquals("1个", starred(run, home));

            // collected waits for exactly one row, the course just starred.
            RecyclerView rows = collected(run, home);
            assertTrue(Shots.shows(rows, "Three-minute pause"));
            // Row 0 is the only row; its llDel view takes the star off.
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llDel).performClick();
            // The toast marks that the unstar answer came back; reading the count earlier could
            // still show 1个.
            StandInRun.runUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // Read from a newly built 我的冥想 page, so 0个 reflects the removal.
            assertEquals("0个", starred(run, home));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void onTheStandInASeriesLessonStarredFromItsPlayerIsCollectedAsThatLessonAndReadBackStarred() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MyMeditationLessonStar")) {
            Application app = RuntimeEnvironment.getApplication();
            StartTest.bindTheServicesHomeUses(app);
            // a series lesson's player stars its course with the lesson
            Activity home = starInPlayer(run, "13940200001", "kycc://app.example/meditation/audio_player?courseId=5&lessonId=52");

            // 冥想收藏 lists the lesson, from its course, and its row plays that lesson
            RecyclerView rows = collected(run, home);
            assertTrue(Shots.shows(rows, "Second breath"));
            assertTrue(Shots.shows(rows, "来自：Morning calm"));
            // The row's content view, not llDel, opens the player again.
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
            PlayAudioAct again = run.follow(PlayAudioAct.class);
            TextView againName = again.findViewById(R.id.tvName);
            // Waits for the name so the player has loaded its lesson before it is read.
            StandInRun.runUntil(() -> againName.getText().length() > 0);
            // The row reopens the starred lesson itself, not the course's first lesson.
            assertEquals("Second breath", againName.getText().toString());

            // the reopened player reads the star back, so its tap takes it off
            again.findViewById(R.id.vCollect).performClick();
            // 取消收藏成功 shows the player took the lesson as already starred; 收藏成功 would mean it
            // starred it again.
            StandInRun.runUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
            again.finish();
            // Finishing the player and going back puts home on top again for starred.
            run.back();
            assertEquals("0个", starred(run, home));
        }
    }

    /** What 我的冥想 counts under 冥想收藏, opened afresh. */
    private static String starred(StandInRun run, Activity from) throws Exception {
        // Routes from the given activity, so each call builds a new 我的冥想 page.
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/mine/meditation");
        // The tvSub inside the vCollect block holds the count text, such as 1个.
        TextView count = run.follow(MyMeditationAct.class).findViewById(R.id.vCollect).findViewById(R.id.tvSub);
        // Empty until the totals answer is applied.
        StandInRun.runUntil(() -> count.getText().length() > 0);
        return count.getText().toString();
    }

    /** The phone's user opens the home and stars the course in the player the route opens; the home, back on top. */
    private static Activity starInPlayer(StandInRun run, String phone, String route) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logs in first, so home and the player act for that phone's user.
        run.logIn(phone);
        // Set before home is shown, so a crash during its startup fails the test.
        StandInRun.failOnCrash();
        Activity home = run.show(new Intent(app, HomeActivity.class));
        // Lets home's startup work run before the route is followed.
        StandInRun.settle(20);
        KYRouter.getInstance().onUniversityRouterJump(home, route);
        PlayAudioAct player = run.follow(PlayAudioAct.class);
        TextView name = player.findViewById(R.id.tvName);
        // The tap waits for the name, so the star goes to the loaded course or lesson.
        StandInRun.runUntil(() -> name.getText().length() > 0);
        player.findViewById(R.id.vCollect).performClick();
        // The toast marks that the star answer came back.
        StandInRun.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        player.finish();
        // The player is finished and the run goes back, leaving home on top to return.
        run.back();
        return home;
    }

    /** 冥想收藏's rows, once it lists one, laid out. */
    private static RecyclerView collected(StandInRun run, Activity home) throws Exception {
        // Opens 冥想收藏 by its route from home.
        KYRouter.getInstance().onUniversityRouterJump(home, "kycc://app.example/meditation/sounds/collect");
        RecyclerView rows = run.follow(MinePsychicCollectAct.class).findViewById(R.id.rv);
        // Exactly one row is awaited; both callers star a single item.
        StandInRun.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Raw ints as measure specs mean UNSPECIFIED mode with size 1080 and 1920; layout gives
        // the rows views, which findViewHolderForAdapterPosition and Shots.shows need.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }
}
