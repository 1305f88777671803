// Job 26: guided breathing: the set-up screen starts the breathing session with the chosen length and type.
package cc.velnomex.ky.mvp.ui.activity.breathe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.ky.R;

import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreatheConfigActivityTest {
    @Test
    public void startOpensTheSessionWithThePickedMinutes() {
        Activity config = Robolectric.buildActivity(BreatheConfigActivity.class,
                new Intent().putExtra(BreatheConfigActivity.Companion.getKEY_TYPE(), 1)).setup().get();
        assertEquals("平静", ((TextView) config.findViewById(R.id.title)).getText().toString());
        Shots.save(config, "BreatheConfigActivityTest");

        config.findViewById(R.id.start).performClick();
        Intent next = shadowOf(config).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BreathAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3 * 60 * 1000L, next.getLongExtra(BreathAnimActivity.Companion.getKEY_DELAY_TIME(), 0));
        assertEquals(1, next.getIntExtra(BreathAnimActivity.Companion.getKEY_BREATH_TYPE(), 0));

        Activity session = Robolectric.buildActivity(BreathAnimActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("平静", ((TextView) session.findViewById(R.id.titleText)).getText().toString());
    }
}
