// Watch a video lesson: a type-2 route opens the video player, which loads the lesson's url.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayActTest {
    @Test
    public void videoRouteOpensThePlayerWithTheUrl() {
        // The url is only passed through the router and the intent; nothing here loads it from the
        // network.
        String url = "http://127.0.0.1:1/lesson.mp4";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 2 marks the target as a video; the jump returns true when it has handled the url.
        assertTrue(KYRouter.getInstance().onUniversityRouterJump(from, url, 2));
        // getNextStartedActivity takes the intent the router started, without launching it, so the
        // test can check the intent and then build the player from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VideoPlayAct.class.getName(), next.getComponent().getClassName());
        // The url must reach the player unchanged under the "url" extra.
        assertEquals(url, next.getStringExtra("url"));

        // The player is built from the very intent the router made; setup takes it through create,
        // start and resume.
        VideoPlayAct player = Robolectric.buildActivity(VideoPlayAct.class, next).setup().get();
        assertTrue(!player.isFinishing());
        Shots.save(player, "VideoPlayActTest");
    }
}
