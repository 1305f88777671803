package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

/** Job 101 (settings hub): the settings screen shows the cache size and its feedback row opens the feedback screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityHubTest {

    @Test
    public void showsTheCacheSizeAndOpensFeedback() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.tv_cache_num);
        for (int i = 0; i < 50 && cache.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(cache.getText().toString().isEmpty());
        Shots.save(activity, "SettingActivityHubTest");

        activity.findViewById(R.id.rl_feedback).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }
}
