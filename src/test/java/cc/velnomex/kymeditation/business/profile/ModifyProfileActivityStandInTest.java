// Job 100 on the stand-in with its own data: River Stone renames himself; the name passes the stand-in's text check,
// is saved, and the profile opened again shows it.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ModifyProfileActivityStandInTest {

    @Test
    public void aNewNicknamePassesTheCheckAndReadsBack() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ModifyProfileActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            ModifyProfileActivity profile = open(run, "River Stone");
            profile.findViewById(R.id.cl_nickname).performClick();
            NickNameActivity nick = run.follow(NickNameActivity.class);
            ((EditText) nick.findViewById(R.id.et_nickname)).setText("Morning Dew");
            nick.findViewById(R.id.toolbar_right_title).performClick();
            StandInRun.runUntil(nick::isFinishing);
            assertTrue("the name did not pass the check", nick.isFinishing());
            shadowOf(profile).receiveResult(new Intent(profile, NickNameActivity.class), shadowOf(nick).getResultCode(),
                    shadowOf(nick).getResultIntent());
            run.back();
            profile.findViewById(R.id.tv_done).performClick();
            StandInRun.runUntil(profile::isFinishing);
            run.back();

            open(run, "Morning Dew");
        }
    }

    private static ModifyProfileActivity open(StandInRun run, String name) throws Exception {
        ModifyProfileActivity profile = (ModifyProfileActivity) run.show(
                new Intent(RuntimeEnvironment.getApplication(), ModifyProfileActivity.class));
        TextView shown = profile.findViewById(R.id.tv_nickname);
        StandInRun.runUntil(() -> name.contentEquals(shown.getText()));
        assertEquals(name, shown.getText().toString());
        return profile;
    }
}
