// On the stand-in with its own data: River Stone renames himself; the name passes the stand-in's text check,
// is saved, and the profile opened again shows it. A new user's 所在地 picked as a province and a city shows, is saved
// and reads back when the profile is opened again.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.citythreelist.CityActivity;
import cc.velnomex.kymeditation.citythreelist.ProvinceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ModifyProfileActivityStandInTest {

    @Test
    public void aNewNicknamePassesTheCheckAndReadsBack() throws Exception {
        // StandInRun is opened on a named job folder, and closing it at the end of the try block
        // ends the run.
        try (StandInRun run = new StandInRun("jobs/ModifyProfileActivity")) {
            // Done before the log-in and before any screen is shown, in the same order as the
            // other test in this file.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // open waits until the loaded profile shows the current name before anything is
            // tapped.
            ModifyProfileActivity profile = open(run, "River Stone");
            profile.findViewById(R.id.cl_nickname).performClick();
            // follow returns the activity that the click started.
            NickNameActivity nick = run.follow(NickNameActivity.class);
            ((EditText) nick.findViewById(R.id.et_nickname)).setText("Morning Dew");
            nick.findViewById(R.id.toolbar_right_title).performClick();
            // The nickname screen finishes only after its save goes through, so the assert after
            // the wait separates success from a timeout.
            StandInRun.runUntil(nick::isFinishing);
            assertTrue("the name did not pass the check", nick.isFinishing());
            // Robolectric does not hand results between these activities, so the nickname screen's
            // result code and intent are passed to the profile by hand.
            shadowOf(profile).receiveResult(new Intent(profile, NickNameActivity.class), shadowOf(nick).getResultCode(),
                    shadowOf(nick).getResultIntent());
            run.back();
            // The save is waited for through the profile finishing.
            profile.findViewById(R.id.tv_done).performClick();
            StandInRun.runUntil(profile::isFinishing);
            run.back();

            // A new profile screen must load the new name again, which shows it was saved.
            open(run, "Morning Dew");
        }
    }

    @Test
    public void aProvinceAndACityPickedShowAndAreSaved() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ModifyProfileLocation")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13939500001");
            StandInRun.failOnCrash();
            // The cast is needed because show returns a plain Activity.
            ModifyProfileActivity profile = (ModifyProfileActivity) run.show(
                    new Intent(RuntimeEnvironment.getApplication(), ModifyProfileActivity.class));
            // settle(10) lets the profile load before the area row is tapped.
            StandInRun.settle(10);
            profile.findViewById(R.id.cl_location).performClick();
            ProvinceActivity province = run.follow(ProvinceActivity.class);
            pick(province, "浙江省");
            CityActivity city = run.follow(CityActivity.class);
            pick(city, "杭州市");
            StandInRun.runUntil(city::isFinishing);
            // Results go back in reverse order of opening: city to province, then province to
            // profile, each by hand.
            shadowOf(province).receiveResult(new Intent(province, CityActivity.class), shadowOf(city).getResultCode(),
                    shadowOf(city).getResultIntent());
            shadowOf(profile).receiveResult(new Intent(profile, ProvinceActivity.class), shadowOf(province).getResultCode(),
                    shadowOf(province).getResultIntent());
            run.back();
            run.shoot(profile, "ModifyProfileActivity-location");
            // The province and city names are shown joined by one space.
            assertEquals("浙江省 杭州市", ((TextView) profile.findViewById(R.id.tv_location)).getText().toString());

            profile.findViewById(R.id.tv_done).performClick();
            StandInRun.runUntil(profile::isFinishing);
            assertTrue("saved and closed", profile.isFinishing());
            // One logged update request must carry area_code 3301 for the picked city; the whole
            // log is the failure message.
            assertTrue(run.server.log.toString(), run.server.log.stream()
                    .anyMatch(l -> l.contains("/user/user/update") && l.contains("\"area_code\":3301")));
            run.back();

            // A new profile screen must read the place back after the save.
            TextView place = run.show(new Intent(RuntimeEnvironment.getApplication(), ModifyProfileActivity.class)).findViewById(R.id.tv_location);
            StandInRun.runUntil(() -> "浙江省 杭州市".contentEquals(place.getText()));
            assertEquals("浙江省 杭州市", place.getText().toString());
        }
    }

    /** Taps the row of the region list that shows the name. */
    private static void pick(Activity list, String name) {
        // Only rows the RecyclerView has laid out are its children, so the name must be on a row
        // that is showing.
        ViewGroup rows = list.findViewById(R.id.city_recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Shots.shows decides whether this row displays the name.
            if (Shots.shows(rows.getChildAt(i), name)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no laid-out row shows the name.
        throw new AssertionError("no row " + name);
    }

    /**
     * Shows a new profile screen and waits until its nickname row reads the given name, failing if
     * it never does.
     */
    private static ModifyProfileActivity open(StandInRun run, String name) throws Exception {
        ModifyProfileActivity profile = (ModifyProfileActivity) run.show(
                new Intent(RuntimeEnvironment.getApplication(), ModifyProfileActivity.class));
        TextView shown = profile.findViewById(R.id.tv_nickname);
        // contentEquals compares against the CharSequence directly, without building a String on
        // each poll.
        StandInRun.runUntil(() -> name.contentEquals(shown.getText()));
        assertEquals(name, shown.getText().toString());
        return profile;
    }
}
