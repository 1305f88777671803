package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

/** Job 44 (my tests): the screen shows the test counts of user/study-home and its record button opens the finished tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyExamActivityTest {
    private JobServer server;

    @After
    public void stop() {
        if (server != null) server.close();
    }

    @Test
    public void showsTheCountsAndOpensTheFinishedTests() throws Exception {
        server = new JobServer().answer("", "{\"status\":\"success\",\"result\":{\"home\":{\"exam\":{\"count\":\"5\",\"finish_num\":\"3\","
                + "\"star_num\":\"2\"}}}}");

        MyExamActivity activity = Robolectric.buildActivity(MyExamActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tvDay);
        for (int i = 0; i < 50 && !"5".contentEquals(total.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(server.requests.toString(), server.request("GET /community/user/study-home ") != null);
        assertEquals("5", total.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvFinish)).getText().toString());
        Shots.save(activity, "MyExamActivityTest");

        activity.findViewById(R.id.vHis).findViewById(R.id.ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MineExamActivity.FRAGMENT_FINISH, next.getStringExtra(MineExamActivity.KEY_FRAGMENT_TYPE));
        Robolectric.buildActivity(MineExamActivity.class, next).setup();
    }
}
