// The older course page (route /meditation?id=, CourseActivity) on the stand-in: it lists the course's lessons
// (v1/course/{id}/lesson), a tapped lesson plays in AudioActivity (v1/lesson/{id}) through MusicService, from the
// audio URL the stand-in serves, and its study is kept (/v1/lesson/{id}/study): opened again, the course marks it studied,
// and 我的冥想 (route /mine/meditation) counts the minutes of each of its reports.
package cc.velnomex.kymeditation.business.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.adapter.LessonsAdapter;
import cc.velnomex.kymeditation.bean.courses.Lesson;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MyMeditationAct;
import cc.velnomex.kymeditation.services.MusicService;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class CourseActivityTest {

    @After
    public void forgetTheMedia() {
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void aTappedLessonPlaysAndIsKeptStudied() throws Exception {
        try (StandInRun run = new StandInRun("jobs/CourseActivity")) {
            // The player knows only the lesson audio the stand-in serves; any other source fails as a bad one would.
            String audio = run.server.address() + "/media/paopao_bg1.mp3";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(300_000, 0));
            List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
            // The course page and the player bind the lesson audio service, which Robolectric doesn't create.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                    Robolectric.buildService(MusicService.class).create().get().onBind(new Intent()));
            // A study is the user's: a new user logs in (the login may open Home, which binds its services).
            StartTest.bindTheServicesHomeUses(app);
            run.logIn("13900131023");
            StandInRun.failOnCrash();

            Activity from = run.show(new Intent(app, AppCompatActivity.class));
            CourseActivity course = openCourse(run, from);
            RecyclerView lessons = course.findViewById(R.id.recyclerView);
            assertFalse("a lesson not studied yet shows studied", studied(lessons, 0));
            run.shoot(course, "CourseActivity-lessons");

            lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
            AudioActivity player = run.follow(AudioActivity.class);
            TextView title = player.findViewById(R.id.tv_lesson_title);
            StandInRun.runUntil(() -> "First breath".contentEquals(title.getText()));
            assertEquals("First breath", title.getText().toString());
            // The lesson's audio is the one the stand-in serves, and it plays (here to its end, as the looper's clock runs).
            StandInRun.runUntil(() -> players.stream().anyMatch(p -> p.getCurrentPositionRaw() > 0));
            ShadowMediaPlayer played = players.stream().filter(p -> p.getCurrentPositionRaw() > 0).findFirst().orElse(null);
            assertNotNull("no lesson audio played", played);
            assertEquals(DataSource.toDataSource(audio), played.getDataSource());
            player.finish();
            run.back();

            RecyclerView again = openCourse(run, from).findViewById(R.id.recyclerView);
            StandInRun.runUntil(() -> {
                again.measure(1080, 1920);
                again.layout(0, 0, 1080, 1920);
                return studied(again, 0);
            });
            assertTrue("the lesson played doesn't show studied", studied(again, 0));
            assertFalse("a lesson not played shows studied", studied(again, 1));

            // the first report (as playing starts) holds no seconds; the later ones hold the time played
            int seconds = run.server.log.stream().filter(l -> l.startsWith("POST /v1/lesson/51/study"))
                    .mapToInt(l -> Integer.parseInt(l.replaceAll(".*\"learn_seconds\":(\\d+).*", "$1"))).sum();
            assertTrue(run.server.log.toString(), seconds > 0);
            KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/mine/meditation");
            TextView minutes = run.follow(MyMeditationAct.class).findViewById(R.id.tvMinute);
            String shown = String.valueOf((seconds + 59) / 60);
            StandInRun.runUntil(() -> shown.contentEquals(minutes.getText()));
            assertEquals(shown, minutes.getText().toString());
        }
    }

    @Test
    public void aLockedLessonInARowThatShowedAnOpenOneDoesNotOpenThatLesson() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Lesson open = new Gson().fromJson("{\"id\":51,\"title\":\"First breath\",\"can_study\":1}", Lesson.class);
        Lesson locked = new Gson().fromJson("{\"id\":52,\"title\":\"Second breath\",\"can_study\":0}", Lesson.class);
        LessonsAdapter adapter = new LessonsAdapter(activity, activity.getLayoutInflater());
        adapter.setData(new ArrayList<>(Arrays.asList(open, locked)));
        List<Lesson> opened = new ArrayList<>();
        adapter.setOnUserOperationListener(new LessonsAdapter.OnUserOperationListener() {
            @Override
            public void onClickPlay(Lesson course, int position) {
            }

            @Override
            public void onClickItem(Lesson course, int position) {
                opened.add(course);
            }
        });
        // the row that showed the open lesson is bound to the locked one, as the list recycles it
        LessonsAdapter.CourseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        row.rlItem.performClick();
        assertTrue("a tap on the locked lesson opened " + opened.size() + " lesson(s)", opened.isEmpty());
    }

    private static CourseActivity openCourse(StandInRun run, Activity from) throws Exception {
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/meditation?id=5");
        CourseActivity course = run.follow(CourseActivity.class);
        RecyclerView lessons = course.findViewById(R.id.recyclerView);
        StandInRun.runUntil(() -> lessons.getAdapter().getItemCount() == 2);
        assertEquals(2, lessons.getAdapter().getItemCount());
        lessons.measure(1080, 1920);
        lessons.layout(0, 0, 1080, 1920);
        return course;
    }

    /** The course page marks a studied lesson's title. */
    private static boolean studied(RecyclerView lessons, int position) {
        return lessons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_course_title).isSelected();
    }
}
