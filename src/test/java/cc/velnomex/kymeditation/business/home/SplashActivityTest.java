// On the stand-in: once the agreement is given and the user logged in, the next start from the launcher asks
// for the launch-ad config (MoonLaunchScreenAd) and, inside its dates, shows the ad (AdAct) with its tag.
package cc.velnomex.kymeditation.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.AdAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class SplashActivityTest {

    @Test
    public void theLaunchAdShowsOnTheNextStart() throws Exception {
        try (StandInRun run = new StandInRun("jobs/Splash")) {
            Application app = RuntimeEnvironment.getApplication();
            StartTest.bindTheServicesHomeUses(app);
            // The first start: agreed and logged in, with no ad kept from before.
            SPreferencesUtils.putString(Params.OPEN_SCREEN, "");
            run.logIn("13900000021");

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            run.show(launch);
            AdAct ad = run.follow(AdAct.class);
            assertEquals(View.VISIBLE, ad.findViewById(R.id.tvTag).getVisibility());
            assertTrue("the ad config isn't kept", SPreferencesUtils.getString(Params.OPEN_SCREEN).contains("A calm winter week"));
            run.shoot(ad, "AdAct");
        }
    }
}
