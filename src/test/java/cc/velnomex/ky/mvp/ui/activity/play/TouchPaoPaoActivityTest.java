// The stress-relief bubble game fills its board with bubbles.
package cc.velnomex.ky.mvp.ui.activity.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import cc.velnomex.ky.JobServer;
import cc.velnomex.ky.R;

import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the bubble game activity under Robolectric with native graphics. It waits until the board's
 * first row holds bubbles, checks that both media players reached the prepared state, and then
 * saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchPaoPaoActivityTest {
    @Test
    public void boardFillsWithBubbles() throws Exception {
        // Every source the players open is reported as lasting 3000 ms with no preparation delay.
        // This lets prepare finish under the shadow for the asset tracks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TouchPaoPaoActivity activity = Robolectric.buildActivity(TouchPaoPaoActivity.class).setup().get();
        ViewGroup content = activity.findViewById(R.id.llContent);
        // The wait ends only when the content has a first child and that child has children of its
        // own, so bubbles added by later posted work are counted.
        JobServer.runUntil(() -> content.getChildCount() > 0
                && ((ViewGroup) content.getChildAt(0)).getChildCount() > 0);
        // The check needs more than six bubbles in the first row, not just one, so the board must
        // have filled rather than merely started.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildCount() > 6);
        // The background track and the pop sound open from the assets and get ready to play.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.getMp()).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.getMpTouch()).getState());
        Shots.save(activity, "TouchPaoPaoActivityTest");
    }
}
