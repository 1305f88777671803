// The launch-screen ad (AdAct) shows the stored ad and, skipped, goes home carrying the ad's link.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdActTest {

    /**
     * Stores an ad config with showTag true and a linkUrl, then opens the ad screen, skips it and
     * checks the intent that goes home.
     */
    @Test
    public void storedAdIsShownAndSkipGoesHomeWithItsLink() {
        // As SplashActivity stores the moonLaunchScreenAd config before it starts AdAct.
        SPreferencesUtils.putString(Params.OPEN_SCREEN, "{\"closable\":true,\"startTime\":0,\"endTime\":9999999999,"
                + "\"imageUrl\":\"\",\"linkUrl\":\"kycc://app.example/webview\",\"name\":\"ad\",\"showTag\":true}");
        // The empty Intent carries no link, so the link expected in the home intent can only come
        // from the stored config.
        AdAct ad = Robolectric.buildActivity(AdAct.class, new Intent()).setup().get();
        // Idling lets the activity apply the stored config before the tag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // showTag true in the stored config makes tvTag visible.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tvTag).getVisibility());
        Shots.save(ad, "AdActTest");

        // llTime is the view whose click skips the ad; the idle after it runs what the click
        // posts.
        ad.findViewById(R.id.llTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(ad).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent gets type "community", and the ad's linkUrl is copied into
        // ky_router_url.
        assertEquals("community", home.getStringExtra("type"));
        assertEquals("kycc://app.example/webview", home.getStringExtra("ky_router_url"));
        // Leaving for home also finishes the ad screen.
        assertTrue(ad.isFinishing());
    }
}
