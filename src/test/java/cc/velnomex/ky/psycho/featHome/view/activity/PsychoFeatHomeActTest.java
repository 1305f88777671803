// Browse the meditation & white-noise home: the meditation tab's courses, the white-noise tab's sounds.
package cc.velnomex.ky.psycho.featHome.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;

import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each test sets its answers on a JobServer before building PsychoFeatHomeAct. Without extras the
 * test reads the meditation list, and with the "data" extra set to "1" it reads the white-noise
 * list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsychoFeatHomeActTest {
    @Test
    public void meditationTabShowsTheFirstCategorysCourses() throws Exception {
        try (JobServer server = new JobServer()) {
            // The first category's id 7 is the one the course request must use, as the
            // category-new/7/course answer and the assertion below show.
            server.answer("ky_meditation/category-new",
                    "{\"status\":\"success\",\"result\":{\"list\":[{\"id\":\"7\",\"title\":\"入睡\"}]}}");
            server.answer("category-new/7/course",
                    "{\"status\":\"success\",\"result\":{\"count\":1,\"list\":[{\"course\":{\"id\":\"31\",\"title\":\"安睡冥想\"}}]}}");
            Activity activity = Robolectric.buildActivity(PsychoFeatHomeAct.class).setup().get();
            // A one-element array lets the lambda store the list it finds for use after the wait.
            RecyclerView[] list = new RecyclerView[1];
            // The list is looked up on every poll, because the view may not exist until the tab's
            // content is added; hence the null check.
            JobServer.runUntil(() -> {
                list[0] = activity.findViewById(R.id.featMeditationHomeRV);
                return list[0] != null && list[0].getAdapter().getItemCount() > 0;
            });
            assertNotNull(server.request("category-new/7/course"));
            assertEquals(1, list[0].getAdapter().getItemCount());
            Shots.save(activity, "PsychoFeatHomeActTest");
            // Measuring and laying out gives the list child views, so getChildAt(0) is the first
            // row.
            list[0].measure(1080, 1920);
            list[0].layout(0, 0, 1080, 1920);
            TextView name = list[0].getChildAt(0).findViewById(R.id.itemName);
            assertEquals("安睡冥想", name.getText().toString());
        }
    }

    @Test
    public void whiteNoiseTabShowsTheFirstCategorysSounds() throws Exception {
        try (JobServer server = new JobServer()) {
            server.answer("sound-tools/categories",
                    "{\"status\":\"success\",\"result\":{\"list\":[{\"id\":\"3\",\"title\":\"自然\",\"type\":1}]}}");
            // The category id 3 and its one sound, 雨声, are what the first row must show.
            server.answer("sound-tools/sound", "{\"status\":\"success\",\"result\":{\"id\":3,\"title\":\"自然\","
                    + "\"sounds\":[{\"id\":\"8\",\"title\":\"雨声\",\"url\":\"http://127.0.0.1:1/rain.mp3\"}],\"groups\":[]}}");
            Activity activity = Robolectric.buildActivity(PsychoFeatHomeAct.class,
                    new Intent().putExtra("data", "1")).setup().get();
            RecyclerView[] list = new RecyclerView[1];
            JobServer.runUntil(() -> {
                list[0] = activity.findViewById(R.id.noiseHomeRV);
                return list[0] != null && list[0].getAdapter().getItemCount() > 0;
            });
            assertNotNull(server.request("sound-tools/sound"));
            list[0].measure(1080, 1920);
            list[0].layout(0, 0, 1080, 1920);
            TextView name = list[0].getChildAt(0).findViewById(R.id.itemNoiseSoundName);
            assertEquals("雨声", name.getText().toString());
        }
    }

    /**
     * No answers are set here; the page just needs its noise list to exist. Then "rain" is marked
     * as playing in PlayHelper's shared status map and the page is recreated. The overlay question
     * must appear, and its negative button must finish the page.
     */
    @Test
    public void afterARotationWhileASoundPlaysRefusingTheOverlayClosesThePage() throws Exception {
        try (JobServer server = new JobServer()) {
            ActivityController<PsychoFeatHomeAct> page = Robolectric.buildActivity(PsychoFeatHomeAct.class).setup();
            JobServer.runUntil(() -> page.get().findViewById(R.id.noiseHomeRV) != null);
            // PlayHelper.INSTANCE is one object for the whole process, so this entry outlives the
            // page and its recreation.
            PlayHelper.INSTANCE.getPlayersStatus().put("rain", PlayHelper.Status.playing);
            try {
                page.recreate();
                // back on the meditation tab with a sound playing, the page asks to float the player
                JobServer.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                JobServer.runUntil(() -> page.get().isFinishing());
                assertTrue("refusing the overlay left the page open", page.get().isFinishing());
            } finally {
                // Removed in finally so a playing "rain" does not carry into other tests, even
                // when an assertion fails.
                PlayHelper.INSTANCE.getPlayersStatus().remove("rain");
            }
        }
    }
}
