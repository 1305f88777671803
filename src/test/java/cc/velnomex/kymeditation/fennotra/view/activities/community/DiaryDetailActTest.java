/*
 * Opens the diary detail screen for diary id 7 and taps the like control before any diary data has
 * arrived. It then drains the main looper and checks that the control is still enabled, so an
 * early tap neither crashes nor leaves the like control disabled.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.velnomex.kymeditation.R;

/** Diary detail: the like button, tapped before the diary has come (its request still open or failed). */
@RunWith(RobolectricTestRunner.class)
public class DiaryDetailActTest {

    @Test
    public void aLikeBeforeTheDiaryHasComeDoesNothing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailAct.class).putExtra("id", "7");
        DiaryDetailAct activity = Robolectric.buildActivity(DiaryDetailAct.class, open).setup().get();
        activity.findViewById(R.id.llPraise).performClick();
        // Runs whatever the click posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.llPraise).isEnabled());
    }
}
