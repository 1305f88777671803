// Job 27: the stress-relief bubble game fills its board with bubbles.
package cc.velnomex.ky.mvp.ui.activity.play;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import cc.velnomex.ky.JobServer;
import cc.velnomex.ky.R;

import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchPaoPaoActivityTest {
    @Test
    public void boardFillsWithBubbles() throws Exception {
        Activity activity = Robolectric.buildActivity(TouchPaoPaoActivity.class).setup().get();
        ViewGroup content = activity.findViewById(R.id.llContent);
        JobServer.runUntil(() -> content.getChildCount() > 0
                && ((ViewGroup) content.getChildAt(0)).getChildCount() > 0);
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildCount() > 6);
        Shots.save(activity, "TouchPaoPaoActivityTest");
    }
}
