// MBTI posts on the stand-in: from a famous person's MBTI space (community/mbti/space) a post picks a type,
// is published (topic/famous/publish answers its topic_id and the page closes) and is listed in the space; two posts
// of one type lead the space's tally of the types picked (subject/famous/info).
package cc.velnomex.ky.mvp.model.mbti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.activity.view.activity.MbtiSubjectActivity;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MbtiSendTopicActivityTest {

    @Test
    public void mbtiPostsAreListedInTheirSpaceAndTallied() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MbtiSendTopic")) {
            // The login binds the app's socket service, which Robolectric doesn't create.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000014");
            Intent space = new Intent(RuntimeEnvironment.getApplication(), MbtiSubjectActivity.class).putExtra("id", "1101");
            Activity subject = run.show(space);
            StandInRun.runUntil(() -> subject.findViewById(R.id.voteDesc1).getVisibility() == View.INVISIBLE);
            assertEquals("a tally before any post", View.INVISIBLE, subject.findViewById(R.id.voteDesc1).getVisibility());
            for (String text : new String[]{"Quiet evenings suit this type best.", "Lists calm this type down."}) {
                subject.findViewById(R.id.mbtiSendFamousTopic).performClick();
                MbtiSendTopicActivity send = run.follow(MbtiSendTopicActivity.class);
                RecyclerView types = send.findViewById(R.id.voteRecyclerView);
                types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                types.layout(0, 0, 1080, types.getMeasuredHeight());
                types.getChildAt(0).performClick();
                ((EditText) send.findViewById(R.id.aitEditText)).setText(text);
                send.findViewById(R.id.sendFamousMbtiBtn).performClick();
                StandInRun.runUntil(send::isFinishing);
                assertTrue("the post was not published: " + run.server.log, send.isFinishing());
                run.back();
            }

            // Opened again, the space lists the post under its newest.
            subject.finish();
            run.back();
            Activity again = run.show(space);
            again.findViewById(R.id.newTabText).performClick();
            View decor = again.getWindow().getDecorView();
            StandInRun.runUntil(() -> {
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 1080, 1920);
                return Shots.shows(decor, "Quiet evenings suit this type best.");
            });
            assertTrue("the space doesn't list the post", Shots.shows(decor, "Quiet evenings suit this type best."));
            // the type both posts picked (the first of the sixteen) leads the tally with its two posts
            TextView count = again.findViewById(R.id.voteCount1);
            StandInRun.runUntil(() -> "（2）".contentEquals(count.getText()));
            assertEquals("ISTJ", ((TextView) again.findViewById(R.id.voteDesc1)).getText().toString());
            assertEquals("（2）", count.getText().toString());
            run.shoot(again, "MbtiSubjectActivity-with-the-post");
        }
    }
}
