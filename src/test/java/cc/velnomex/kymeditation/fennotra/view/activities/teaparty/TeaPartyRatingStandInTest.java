// On the stand-in: a member rates a party they went to (route /party/evaluation), and the rating's detail shows
// their own rating, not another member's of the same party.
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The qualifiers fix the screen at 360 by 780 dp, so layout and the saved picture do not depend on
 * the default device size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class TeaPartyRatingStandInTest {

    @Test
    public void theRatingsDetailIsTheCallersOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        try (StandInRun run = new StandInRun("jobs/TeaPartyRating")) {
            StandInRun.failOnCrash();
            // River Stone's order of the morning party, which Maple Light has rated too
            run.logIn("13900000001");
            Activity from = run.show(new Intent(app, Activity.class));
            // The order and party ids belong to the logged-in member, whose party has another
            // member's rating as well; that shared party is what the detail checks below rely on.
            KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/party/evaluation?order_id=1502&party_id=802");
            TeaPartyEvaluateActivity eva = run.follow(TeaPartyEvaluateActivity.class);
            for (int id : new int[]{R.id.eva_one, R.id.eva_two, R.id.eva_three, R.id.eva_four, R.id.eva_five}) {
                // All five groups get option three, the radio says no and a note is typed, so the
                // detail has distinct values to compare.
                eva.findViewById(id).findViewById(R.id.three).performClick();
            }
            ((RadioButton) eva.findViewById(R.id.radio_no)).setChecked(true);
            ((EditText) eva.findViewById(R.id.eva_content)).setText("Too short for me, but kind people.");
            eva.findViewById(R.id.tvSave).performClick();

            // The detail screen is the one the save click starts.
            TeaPartyEvaDetailActivity detail = run.follow(TeaPartyEvaDetailActivity.class);
            TextView content = detail.findViewById(R.id.eva_content);
            // The detail's text arrives after it loads, so the wait is on the content being
            // non-empty before anything is compared.
            StandInRun.runUntil(() -> content.getText().length() > 0);
            run.shoot(detail, "TeaPartyEvaDetailActivity");
            // Matching the typed note, the logged-in member's nickname and the no answer together
            // show the detail read back this member's rating and not the other member's for the
            // same party.
            assertEquals("Too short for me, but kind people.", content.getText().toString());
            assertEquals("River Stone", ((TextView) detail.findViewById(R.id.text_nickname)).getText().toString());
            assertEquals("不愿意", ((TextView) detail.findViewById(R.id.tv_join_again)).getText().toString());
        }
    }
}
