/*
 * Writes a 300x400 single-colour PNG to the cache dir and opens the share page with its file URI.
 * It waits for the card container to get a height, taps save and expects the save strip to be
 * visible. Last, a page opened with no picture must already be finishing right after setup.
 */
package cc.velnomex.ky.mvp.ui.activity.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cc.velnomex.ky.R;

/** Share a mood card: the card page shows the save strip for the card it saves, and closes at once without a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoodShareActivityTest {

    @Test
    public void savesTheCardAndClosesWithoutOne() throws Exception {
        // The file sits in the app's cache dir and is overwritten each run.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mood.png");
        Bitmap card = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.rgb(0x64, 0x6E, 0xD9));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value 100 has no effect.
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoodShareActivity.class)
                .setData(Uri.fromFile(picture));
        MoodShareActivity activity = Robolectric.buildActivity(MoodShareActivity.class, intent).setup().get();
        // Given a picture, the page must still be open after setup.
        assertFalse(activity.isFinishing());
        View content = activity.findViewById(R.id.moodShareContent);
        // Up to 50 rounds of 100 ms until layout gives the card container a height.
        for (int i = 0; i < 50 && content.getHeight() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the card has no height", content.getHeight() > 0);
        Shots.save(activity, "MoodShareActivityTest");

        activity.findViewById(R.id.moodShareSave).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.moodShareBottomSaveContainer).getVisibility());

        // No intent data here, so the page has no picture and must be finishing at once.
        MoodShareActivity empty = Robolectric.buildActivity(MoodShareActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
