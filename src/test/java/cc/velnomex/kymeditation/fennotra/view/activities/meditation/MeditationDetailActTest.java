// Open a meditation course (course/{id}) and play one of its lessons (lesson/info) in PlayAudioAct; a locked lesson of an unpaid course does not play; a course without share data stays open when share is tapped;
// the older course page (route /meditation) plays a tapped lesson in its AudioActivity (v1/lesson/{id}). On the stand-in,
// the course's star is kept (收藏成功, then 取消收藏成功), and two plays of a lesson both count in 我的冥想; a course
// collected (route /meditation/sounds/collect) plays its own first lesson, its audio the address the stand-in serves, and
// played to its end opens its card (MeditationCardAct) with the caller's name, minutes and days.
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.meditation.AudioActivity;
import cc.velnomex.kymeditation.business.meditation.CourseActivity;
import cc.velnomex.kymeditation.business.profile.MinePsychicCollectAct;
import cc.velnomex.kymeditation.services.MusicService;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.MeditationCardAct;

import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager;
import com.google.gson.JsonParser;
import com.yhao.floatwindow.FloatWindow;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Some tests answer from a JobServer, which maps path fragments to bodies through answer() and
 * finds logged requests with request(). Others use a StandInRun built from a jobs/ path, which
 * logs a phone in, shows and follows activities, and exposes its server's log. Sticky events, the
 * floating window and the media player statics are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeditationDetailActTest {
    /**
     * Two %s slots take the lesson id and title, and every lesson belongs to course 5. The
     * locked-lesson test rewrites the exact text "paid":true,"is_free":true, so those two fields
     * must stay adjacent in this order.
     */
    private static final String LESSON = "{\"id\":%s,\"course_id\":5,\"title\":\"%s\",\"src\":\"http://127.0.0.1:1/a.mp3\","
            + "\"paid\":true,\"is_free\":true,\"summary\":\"breathe\",\"duration\":60000,"
            + "\"course\":{\"id\":5,\"mode\":2,\"status\":1,\"title\":\"Morning Calm\",\"bg_image\":\"\"}}";

    @After
    public void dropStickyEventsAndTheFloatingPlayer() {
        // Sticky events would otherwise reach the next test's subscribers. The floating window
        // manager is a shared instance, and ShadowMediaPlayer keeps media info and the create
        // listener in static state.
        EventBus.getDefault().removeAllStickyEvents();
        PlayWindowManager.getInstance().destroyFloatWindow();
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void courseShowsItsTitleAndALessonPlays() throws Exception {
        // The server lives only inside this try block and is closed when the test ends.
        try (JobServer server = new JobServer()) {
            server.answer("course/5", "{\"status\":\"success\",\"result\":{\"id\":\"5\",\"title\":\"Morning Calm\","
                    + "\"summary\":\"Ten quiet minutes\",\"detail\":\"\",\"long_image\":\"\",\"paid\":true,\"dot\":0,"
                    + "\"dot_show\":0,\"origin_dot_show\":\"0\",\"lesson_count\":2,\"categories\":[],\"sku_info\":{},"
                    + "\"share_data\":{},\"lessons\":[" + String.format(LESSON, 51, "First breath") + ","
                    + String.format(LESSON, 52, "Second breath") + "]}}");
            server.answer("lesson/info", "{\"status\":\"success\",\"result\":" + String.format(LESSON, 51, "First breath") + "}");

            Activity detail = Robolectric.buildActivity(MeditationDetailAct.class,
                    new Intent().putExtra("id", "5")).setup().get();
            TextView title = detail.findViewById(R.id.tvMeditationTitle);
            // The title is set only once the course/5 reply has been applied.
            JobServer.runUntil(() -> "Morning Calm".contentEquals(title.getText()));
            assertNotNull(server.request("/meditation/course/5"));
            assertEquals("Morning Calm", title.getText().toString());
            // The reply lists two lessons, and the count line must read "2 节音频".
            assertEquals("2 节音频", ((TextView) detail.findViewById(R.id.tvMeditationCount)).getText().toString());
            Shots.save(detail, "MeditationDetailActTest");

            // Once the course is unlocked, the screen opens its first lesson in the player.
            EventBus.getDefault().post(new Event.ToMedEvent());
            // The event is posted directly, so the check covers only that the screen starts
            // PlayAudioAct.
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(PlayAudioAct.class.getName(), next.getComponent().getClassName());

            // The player is built from the started intent, so it gets the same extras.
            Activity player = Robolectric.buildActivity(PlayAudioAct.class, next).setup().get();
            TextView name = player.findViewById(R.id.tvName);
            JobServer.runUntil(() -> "First breath".contentEquals(name.getText()));
            // The lesson/info request must carry lesson_id=51.
            assertNotNull(server.request("lesson_id=51"));
            assertEquals("First breath", name.getText().toString());
            // "1/2" is the first of the course's two lessons.
            assertEquals("1/2", ((TextView) player.findViewById(R.id.tvPro)).getText().toString());

            // Minimised, the lesson goes on in the floating player under its course's title.
            ShadowSettings.setCanDrawOverlays(true);
            // Overlay permission is granted just above so the minimise tap can show the floating
            // window tagged ky_play.
            player.findViewById(R.id.vMin).performClick();
            View bar = FloatWindow.get("ky_play").getView();
            assertEquals("First breath", ((TextView) bar.findViewById(R.id.tvTitle)).getText().toString());
            // The subtitle is " - " followed by the lesson's course title from the LESSON
            // template.
            assertEquals(" - Morning Calm", ((TextView) bar.findViewById(R.id.tvSub)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void onTheStandInTheStarHoldsAndTwoPlaysCount() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MeditationDetail")) {
            Application app = RuntimeEnvironment.getApplication();
            // The services HomeActivity binds are set up before any activity is shown.
            StartTest.bindTheServicesHomeUses(app);
            run.logIn("13938700001");
            StandInRun.failOnCrash();
            Activity detail = run.show(new Intent(app, MeditationDetailAct.class).putExtra("id", "5"));
            TextView title = detail.findViewById(R.id.tvMeditationTitle);
            // The expected title has a lowercase "calm" because this course comes from the run's
            // server, not from the LESSON template.
            StandInRun.runUntil(() -> "Morning calm".contentEquals(title.getText()));
            // The first tap stars the course. Its toast is awaited so the second tap acts on the
            // starred state.
            detail.findViewById(R.id.ivCollect).performClick();
            StandInRun.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
            // the star turned: a second tap takes it off
            detail.findViewById(R.id.ivCollect).performClick();
            StandInRun.runUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

            // Home reports each play of lesson 51 as it ends (as a play starts, it keeps the lesson's id): 90 seconds, twice
            run.show(new Intent(app, HomeActivity.class));
            StandInRun.settle(20);
            // Each round stores lesson 51 and a play time of 90, posts the stop event, and waits
            // until the log holds as many study reports for 51 as the rounds done so far. reports
            // is a final copy of play so the lambda can capture it.
            for (int play = 1; play <= 2; play++) {
                SPreferencesUtils.putString(Params.AUDIO_PLAY_ID, "51");
                SPreferencesUtils.putLong(Params.AUDIO_PLAY_TIME, 90);
                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.AudioStopPlayBackEvent(false));
                int reports = play;
                StandInRun.runUntil(() -> run.server.log.stream().filter(l -> l.startsWith("POST /api/meditation/study/51")).count() == reports);
                StandInRun.settle(5);
            }
            // The minutes are read on MyMeditationAct, reached through the router. The expected 3
            // matches the two 90-second reports, 180 seconds.
            KYRouter.getInstance().onUniversityRouterJump(detail, "kycc://app.example/mine/meditation");
            TextView minutes = run.follow(MyMeditationAct.class).findViewById(R.id.tvMinute);
            StandInRun.runUntil(() -> "3".contentEquals(minutes.getText()));
            assertEquals("3", minutes.getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void onTheStandInACollectedCoursePlaysItsOwnLessonFromItsAudio() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MeditationCollected")) {
            Application app = RuntimeEnvironment.getApplication();
            StartTest.bindTheServicesHomeUses(app);
            // River Stone, whose 5 minutes on an earlier day the stand-in keeps
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // Home plays the audio the player hands it; the stand-in serves the lesson's tone
            String audio = run.server.address() + "/media/paopao_bg4.mp3";
            // Media info is registered for this URL with a 180000 ms duration and no preparation
            // delay, so the shadow player can prepare it. The listener records every shadow player
            // created, so the test can find the one given this source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(180_000, 0));
            List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
            Activity home = run.show(new Intent(app, HomeActivity.class));
            // Home gets time to finish its startup work before the course screen is opened above
            // it.
            StandInRun.settle(20);
            Activity detail = run.show(new Intent(app, MeditationDetailAct.class).putExtra("id", "7"));
            TextView title = detail.findViewById(R.id.tvMeditationTitle);
            StandInRun.runUntil(() -> "Three-minute pause".contentEquals(title.getText()));
            detail.findViewById(R.id.ivCollect).performClick();
            StandInRun.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // The detail screen is closed so that, after back, Home is the screen the router jump
            // starts from.
            detail.finish();
            run.back();

            // the course collected is listed under 冥想, and a tap plays it, naming no lesson
            KYRouter.getInstance().onUniversityRouterJump(home, "kycc://app.example/meditation/sounds/collect");
            Activity collected = run.follow(MinePsychicCollectAct.class);
            RecyclerView rows = collected.findViewById(R.id.rv);
            // The wait needs both an adapter and exactly one row, the course just collected.
            StandInRun.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
            rows.measure(1080, 1920);
            rows.layout(0, 0, 1080, 1920);
            // The click goes to the row's R.id.content child.
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
            PlayAudioAct player = run.follow(PlayAudioAct.class);
            // a title past 15 letters goes on two lines
            TextView name = player.findViewById(R.id.tvName);
            // The title has 18 characters, and the expected text breaks it after the 15th, giving
            // "Three-minute pa", a newline, then "use".
            StandInRun.runUntil(() -> "Three-minute pa\nuse".contentEquals(name.getText()));
            assertEquals("Three-minute pa\nuse", name.getText().toString());
            // This waits until one of the created players was given the URL registered above.
            StandInRun.runUntil(() -> players.stream().anyMatch(p -> DataSource.toDataSource(audio).equals(p.getDataSource())));
            assertTrue("the lesson's audio wasn't handed to the player: " + run.server.log,
                    players.stream().anyMatch(p -> DataSource.toDataSource(audio).equals(p.getDataSource())));

            // played to its end and closed, the lesson opens its card: its title, the caller's name, and minutes and days with this play
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
            StandInRun.settle(20);
            player.findViewById(R.id.close).performClick();
            Activity card = run.follow(MeditationCardAct.class);
            // The last study report for lesson 71 is read back as JSON to get this play's
            // study_seconds.
            String report = run.server.lastLogged("POST /api/meditation/study/71");
            // Adding 300 seconds for the user's earlier 5 minutes gives the total, for example 300
            // + 180 = 480.
            long seconds = 300 + JsonParser.parseString(report).getAsJsonObject().get("study_seconds").getAsLong();
            assertEquals("Three-minute pause", ((TextView) card.findViewById(R.id.planTitle)).getText().toString());
            assertEquals("River Stone", ((TextView) card.findViewById(R.id.nickName)).getText().toString());
            // Minutes round up: (480 + 59) / 60 = 8, while 481 seconds would give 9.
            assertEquals(String.valueOf((seconds + 59) / 60), ((TextView) card.findViewById(R.id.tvCount2)).getText().toString());
            // Two days: the earlier day the run keeps and the day of this play.
            assertEquals("2", ((TextView) card.findViewById(R.id.tvCount3)).getText().toString());
        }
    }

    @Test
    public void aCourseWithoutShareDataStaysOpenWhenShareIsTapped() throws Exception {
        try (JobServer server = new JobServer()) {
            // Unlike the first test, this course reply has no share_data key at all.
            server.answer("course/5", "{\"status\":\"success\",\"result\":{\"id\":\"5\",\"title\":\"Morning Calm\","
                    + "\"summary\":\"\",\"detail\":\"\",\"long_image\":\"\",\"paid\":true,\"dot\":0,\"dot_show\":0,"
                    + "\"origin_dot_show\":\"0\",\"lesson_count\":1,\"categories\":[],\"sku_info\":{},"
                    + "\"lessons\":[" + String.format(LESSON, 51, "First breath") + "]}}");
            Activity detail = Robolectric.buildActivity(MeditationDetailAct.class,
                    new Intent().putExtra("id", "5")).setup().get();
            TextView title = detail.findViewById(R.id.tvMeditationTitle);
            JobServer.runUntil(() -> "Morning Calm".contentEquals(title.getText()));

            // The test only checks that the title still reads Morning Calm after the tap has been
            // processed.
            detail.findViewById(R.id.shareImgBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Morning Calm", title.getText().toString());
        }
    }

    @Test
    public void aLockedLessonOfAnUnpaidCourseDoesNotPlay() throws Exception {
        try (JobServer server = new JobServer()) {
            // The lesson is locked by flipping paid and is_free to false, and the course itself is
            // unpaid with dot 3000 and dot_show 30.
            String locked = String.format(LESSON, 51, "First breath").replace("\"paid\":true,\"is_free\":true", "\"paid\":false,\"is_free\":false");
            server.answer("course/5", "{\"status\":\"success\",\"result\":{\"id\":\"5\",\"title\":\"Morning Calm\","
                    + "\"summary\":\"\",\"detail\":\"\",\"long_image\":\"\",\"paid\":false,\"dot\":3000,\"dot_show\":30,"
                    + "\"origin_dot_show\":\"0\",\"lesson_count\":1,\"categories\":[],\"sku_info\":{},\"share_data\":{},"
                    + "\"lessons\":[" + locked + "]}}");
            Activity detail = Robolectric.buildActivity(MeditationDetailAct.class,
                    new Intent().putExtra("id", "5")).setup().get();
            RecyclerView lessons = detail.findViewById(R.id.rvAudio);
            // The price group and tip are checked only after the single lesson row has arrived.
            JobServer.runUntil(() -> lessons.getAdapter().getItemCount() == 1);
            assertEquals(View.VISIBLE, detail.findViewById(R.id.llPriceGroup).getVisibility());
            assertEquals("月亮币", ((TextView) detail.findViewById(R.id.tvPriceTip)).getText().toString());

            lessons.measure(1080, 1920);
            lessons.layout(0, 0, 1080, 1920);
            // The tap goes to the row's R.id.ll child. It must show the unlock toast and start
            // nothing, which the null next intent confirms.
            lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("你还没解锁本节系列冥想哦，快去解锁吧！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    @Test
    public void theOlderCoursePagePlaysATappedLesson() throws Exception {
        try (JobServer server = new JobServer()) {
            // The older page reads course/5/lesson, and its one lesson has can_study set to 1.
            // lesson/51 serves the player.
            server.answer("course/5/lesson", "{\"status\":\"success\",\"result\":{\"course\":{\"id\":5,\"title\":\"Morning Calm\","
                    + "\"lesson_count\":1},\"lesson\":[{\"id\":51,\"title\":\"First breath\",\"resource_time\":60,\"lesson\":1,\"can_study\":1}]}}");
            server.answer("lesson/51", "{\"status\":\"success\",\"result\":{\"id\":51,\"title\":\"First breath\",\"resource_time\":60}}");
            // The course page and the player bind the lesson audio service.
            Application app = RuntimeEnvironment.getApplication();
            // bindService for MusicService is answered with the binder from a MusicService that
            // Robolectric creates, so both screens get a connection.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                    Robolectric.buildService(MusicService.class).create().get().onBind(new Intent()));
            // A plain activity acts as the router's starting point. The intent it starts is taken
            // and used to build CourseActivity.
            Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/meditation?id=5");
            Activity course = Robolectric.buildActivity(CourseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            RecyclerView lessons = course.findViewById(R.id.recyclerView);
            JobServer.runUntil(() -> lessons.getAdapter().getItemCount() == 1);
            lessons.measure(1080, 1920);
            lessons.layout(0, 0, 1080, 1920);
            lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play).performClick();

            Intent next = shadowOf(course).getNextStartedActivity();
            assertNotNull("the lesson opened no player", next);
            assertEquals(AudioActivity.class.getName(), next.getComponent().getClassName());
            Activity player = Robolectric.buildActivity(AudioActivity.class, next).setup().get();
            TextView title = player.findViewById(R.id.tv_lesson_title);
            JobServer.runUntil(() -> "First breath".contentEquals(title.getText()));
            // The player must request /v1/lesson/51, the older API's lesson path.
            assertNotNull(server.request("/v1/lesson/51"));
            assertEquals("First breath", title.getText().toString());
        }
    }
}
