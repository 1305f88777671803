// A mood is published from its route (/mine/mood/edit): the mood is picked, a line written, the page turned
// into the picture that is published, and the new mood opens on that picture; a comment on it, liked, is counted among
// its most-liked. A mood's text check is sent to the text check.
package cc.velnomex.ky.mvp.ui.activity.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.mood.api.HttpMoodTextCheckImpl;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.utils.BaseImageLoadImpl;
import cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity;

import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.kotlin.net.callback.HttpCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MoodPublishActivityTest {

    @Test
    public void aMoodIsPublishedAndOpens() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MoodPublishActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            // The upload client App built at its start, before the stand-in ran (consent given by an earlier test),
            // is built again for the stand-in.
            ((BaseImageLoadImpl) ImageSelectorUtils.getInstance().getUpload()).initOssService();
            StandInRun.failOnCrash();
            Activity from = run.show(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
            KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/mine/mood/edit");
            MoodPublishActivity publish = run.follow(MoodPublishActivity.class);

            // With no mood kept, the picker opens at once; the mood tapped comes back to the page.
            MoodSelectActivity select = run.follow(MoodSelectActivity.class);
            RecyclerView moods = select.findViewById(R.id.moodSelectRecycleView);
            StandInRun.runUntil(() -> moods.getAdapter().getItemCount() > 0);
            run.shoot(select, "MoodSelectActivity-listed");
            moods.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(publish).receiveResult(new Intent(publish, MoodSelectActivity.class),
                    shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            run.back();

            ((EditText) publish.findViewById(R.id.moodPublishInput)).setText("A quiet morning.");
            publish.findViewById(R.id.moodPublishConfirm).performClick();
            StandInRun.runUntil(publish::isFinishing);
            assertTrue("not published; log: " + run.server.log, publish.isFinishing());
            assertNotNull(run.server.lastLogged("POST /api/community/topic/publish"));
            // Its page shows the picture the mood was published as.
            MoodDetailActivity detail = run.follow(MoodDetailActivity.class);
            View card = detail.findViewById(R.id.ivContent);
            StandInRun.runUntil(() -> card.getVisibility() == View.VISIBLE);
            assertEquals("the mood's page shows no card", View.VISIBLE, card.getVisibility());

            // A comment on it, liked, heads its page's most-liked comments, counted.
            detail.findViewById(R.id.llCommentBtn).performClick();
            ((EditText) detail.findViewById(R.id.edit)).setText("Still quiet at noon.");
            detail.findViewById(R.id.llSend).performClick();
            RecyclerView comments = detail.findViewById(R.id.rv);
            StandInRun.runUntil(() -> comments.findViewById(R.id.llPraise) != null);
            comments.findViewById(R.id.llPraise).performClick();
            StandInRun.runUntil(() -> run.server.log.stream().anyMatch(l -> l.startsWith("POST ") && l.contains("/reply/") && l.contains("/praise")));
            StandInRun.settle(3);
            TextView top = run.show(new Intent(detail.getIntent())).findViewById(R.id.tvCommentTop);
            StandInRun.runUntil(() -> top.getVisibility() == View.VISIBLE);
            assertEquals("1 最赞评论", top.getText().toString());
        }
    }

    @Test
    public void aMoodsTextCheckIsSentToTheTextCheck() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MoodTextCheck")) {
            String[] answer = new String[1];
            new HttpMoodTextCheckImpl().request(new HttpCallBack(null) {
                @Override
                public void onRequestSuccess(String json) {
                    answer[0] = json;
                }
            });
            StandInRun.runUntil(() -> answer[0] != null);
            assertNotNull("the check went elsewhere; log: " + run.server.log, run.server.lastLogged("POST /api/community/system/text-check"));
        }
    }
}
