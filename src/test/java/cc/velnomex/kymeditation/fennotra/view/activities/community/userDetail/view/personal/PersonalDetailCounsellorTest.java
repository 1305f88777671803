// On the stand-in: a counsellor's profile (PersonalDetailActivity for an alias tagged "liaoyushi") shows the
// doctor card from counselling/doctor/details.
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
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
 * Loads the profile of alias 2002 from the CounsellorProfile data and checks the doctor card that
 * a counsellor's profile carries.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PersonalDetailCounsellorTest {

    @Test
    public void aCounsellorsProfileShowsTheDoctorCard() throws Exception {
        // try-with-resources closes the run even if an assert fails.
        try (StandInRun run = new StandInRun("jobs/CounsellorProfile")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // The page is opened directly with the "id" extra, not by route.
            PersonalDetailActivity page = (PersonalDetailActivity) run.show(
                    new Intent(RuntimeEnvironment.getApplication(), PersonalDetailActivity.class).putExtra("id", "2002"));
            // the header with the card is laid in once the profile has come
            StandInRun.runUntil(() -> {
                // The card can be missing or hidden before the profile comes. The tvGoodAt text
                // check also waits for the doctor details to be bound, not only for the card to
                // show.
                View card = page.findViewById(R.id.userDetailSubHeaderDoctorCard);
                return card != null && card.getVisibility() == View.VISIBLE
                        && ((TextView) card.findViewById(R.id.tvGoodAt)).getText().length() > 0;
            });
            // The shot is taken only after the wait, so it shows the filled card.
            run.shoot(page, "PersonalDetailActivity-counsellor");
            View card = page.findViewById(R.id.userDetailSubHeaderDoctorCard);
            assertEquals(View.VISIBLE, card.getVisibility());
            // The label text is joined with "Sleep" from the run's data.
            assertEquals("擅长领域：Sleep", ((TextView) card.findViewById(R.id.tvGoodAt)).getText().toString());
        }
    }
}
