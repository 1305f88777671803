// Start / continue a practice: my practice page opens the Flutter page fl/practice/start, shown by the Flutter stand-in.
package cc.velnomex.ky.mvp.ui.activity.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.ky.R;
import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.ky.mvp.ui.widget.ExerciseView;
import cc.velnomex.ky.mvp.ui.widget.IntoImgView;

import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/**
 * Native graphics so the screen can be drawn and saved with real layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyExerciseHomeActivityTest {
    @Test
    public void practiceEntryOpensTheFlutterPracticePage() throws Exception {
        // Try-with-resources closes the server when the test ends, even on failure.
        try (JobServer server = new JobServer().withCommonLibrary()) {
            // The home answer carries a plan of 3 days, which the day view must end up showing.
            server.answer("/home", "{\"status\":\"success\",\"result\":{\"home\":{\"plan\":{\"days\":3,\"seconds\":61,\"count\":2}}}}");
            Activity activity = Robolectric.buildActivity(MyExerciseHomeActivity.class).setup().get();
            // Waits for the /home request to arrive before waiting on the screen, which can only
            // change after the answer is parsed and bound.
            JobServer.runUntil(() -> server.request("/home") != null);
            JobServer.runUntil(() -> "3".contentEquals(((ExerciseView) activity.findViewById(R.id.vExeDay)).getTv().getText()));
            Shots.save(activity, "MyExerciseHomeActivityTest");

            ((IntoImgView) activity.findViewById(R.id.collectBtn)).getLlInto().performClick();
            // Robolectric records the started intent instead of launching it; this call takes it
            // from that record.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the practice entry opened nothing", next);
            assertEquals(MFlutterAct.class.getName(), next.getComponent().getClassName());
            assertEquals("fl/practice/start", next.getStringExtra("url"));
            // url_param travels as a serializable map, and initIndex is the string "0", not a
            // number.
            assertEquals("0", ((Map<?, ?>) next.getSerializableExtra("url_param")).get("initIndex"));

            // The Flutter page is built from that same intent, then given 300 ms of main-looper
            // time.
            Activity page = Robolectric.buildActivity(MFlutterAct.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The page's first content child is a TextView, and its text must include the route it
            // was opened with.
            TextView shown = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(shown.getText().toString(), shown.getText().toString().contains("fl/practice/start"));
        }
    }
}
