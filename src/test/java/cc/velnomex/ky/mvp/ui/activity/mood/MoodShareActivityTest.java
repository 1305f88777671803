package cc.velnomex.ky.mvp.ui.activity.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.velnomex.ky.R;

/** Job 47 (share a mood card): the card page shows the save strip for the card it saves, and closes at once without a picture. */
@RunWith(RobolectricTestRunner.class)
public class MoodShareActivityTest {

    @Test
    public void savesTheCardAndClosesWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoodShareActivity.class)
                .setData(Uri.parse("http://127.0.0.1:9/mood.png"));
        MoodShareActivity activity = Robolectric.buildActivity(MoodShareActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.moodShareSave).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.moodShareBottomSaveContainer).getVisibility());

        MoodShareActivity empty = Robolectric.buildActivity(MoodShareActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
