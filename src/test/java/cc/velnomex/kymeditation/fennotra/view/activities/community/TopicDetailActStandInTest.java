// On the stand-in with its own data: River Stone follows the topic "Small joys", and its page, opened again,
// shows it followed.
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A fixed w360dp-h780dp screen keeps the layout the same from run to run. StandInRun is given its
 * data set by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class TopicDetailActStandInTest {

    @Test
    public void aFollowedTopicReadsBackFollowed() throws Exception {
        // try-with-resources closes the run even when an assert fails partway through.
        try (StandInRun run = new StandInRun("jobs/TopicDetailAct")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // follow is the label on the first page opened. The click below reaches that same page
            // through run.top(), so the wait sees the label change.
            TextView follow = open(run).findViewById(R.id.tvFollow);
            assertEquals("关注", follow.getText().toString());
            run.top().get().findViewById(R.id.llFollowSub).performClick();
            StandInRun.runUntil(() -> "已关注".contentEquals(follow.getText()));
            assertEquals("已关注", follow.getText().toString());
            // The page is finished and then backed out of. The second open is a new activity, so
            // its "已关注" has to come from data loaded again rather than from the old view.
            run.top().get().finish();
            run.back();

            assertEquals("已关注", ((TextView) open(run).findViewById(R.id.tvFollow)).getText().toString());
        }
    }

    /**
     * Returns only after the title reads "Small joys". Callers can then trust that tvFollow has
     * been filled from the loaded topic.
     */
    private static TopicDetailAct open(StandInRun run) throws Exception {
        // The topic id is passed as a String extra, "1102".
        TopicDetailAct act = (TopicDetailAct) run.show(new Intent(RuntimeEnvironment.getApplication(), TopicDetailAct.class)
                .putExtra("id", "1102"));
        TextView title = act.findViewById(R.id.tvTitle);
        StandInRun.runUntil(() -> "Small joys".contentEquals(title.getText()));
        assertEquals("Small joys", title.getText().toString());
        return act;
    }
}
