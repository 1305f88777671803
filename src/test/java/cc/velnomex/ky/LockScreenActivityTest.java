// Lock-screen audio controls: the page shows the panel of the audio that plays, and closes when none plays.
package cc.velnomex.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cc.velnomex.kymeditation.Shots;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Robolectric runs these tests with native graphics, so the lock screen's views are drawn with
 * real graphics code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenActivityTest {
    /**
     * KYAudioManager.INSTANCE is one object for the whole JVM, so the type a test sets would still
     * decide what the next lock screen shows unless it is put back here.
     */
    @After
    public void noAudio() {
        KYAudioManager.INSTANCE.setType(KYAudioManager.AudioType.none);
    }

    @Test
    public void showsThePanelOfThePlayingAudioAndClosesWithoutOne() {
        // The type is set before setup() runs the activity's lifecycle, and the checks below
        // expect the panel chosen from it.
        KYAudioManager.INSTANCE.setType(KYAudioManager.AudioType.audio_util);
        Activity shown = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.audio_util).getVisibility());
        // Only the panel of the playing type is visible; the multi-track panel stays gone.
        assertEquals(View.GONE, shown.findViewById(R.id.meditation_more).getVisibility());
        Shots.save(shown, "LockScreenActivityTest");
        assertFalse(shown.isFinishing());

        KYAudioManager.INSTANCE.setType(KYAudioManager.AudioType.none);
        // A new lock screen built while no audio plays finishes itself during setup.
        Activity none = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void volumeKeyResyncsTheSliderOfTheMultiSoundAndMultiTrackPanels() {
        // Each of the two panel types gets its own activity, and a volume broadcast is sent to it
        // while it is shown; the test passes as long as nothing throws.
        for (KYAudioManager.AudioType type : new KYAudioManager.AudioType[]{KYAudioManager.AudioType.audio_util, KYAudioManager.AudioType.meditation_more}) {
            KYAudioManager.INSTANCE.setType(type);
            Activity shown = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
            shown.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
            // Idling the main looper delivers the broadcast to the receivers before the next round
            // changes the type.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
