// The compatibility reading (route moon/combine, HePanWebActivity) opens its two H5 pages.
package cc.velnomex.kymeditation.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.Shots;

import com.kotlin.net.Urls;
import com.velnomex.bridge.router.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * Native graphics let Shots.save render the activity, including its web pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HePanWebActivityTest {

    @Test
    public void combineRouteOpensTheReadingPagesAndTheSecondTabShowsTheList() {
        Application app = RuntimeEnvironment.getApplication();
        // The route is resolved by the app's router. The test reads the intent it started, instead
        // of building one itself.
        RouterUtils.INSTANCE.route("moon/combine");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(HePanWebActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the routed intent, so any extras the router added reach it.
        // setup takes it through create, start and resume. Idling the looper then runs posted work
        // such as page loads.
        HePanWebActivity hePan = Robolectric.buildActivity(HePanWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = hePan.findViewById(cc.velnomex.kymeditation.R.id.viewpager);
        // One pager page for each of the two readings.
        assertEquals(2, pager.getAdapter().getCount());
        Shots.save(hePan, "HePanWebActivityTest");
        // Expected urls come from Urls, so the test and the app share a single source for them.
        assertEquals(Urls.Companion.getMoon_fateCombination(), shadowOf((WebView) pager.getChildAt(0)).getLastLoadedUrl());

        // Clicking the second tab must move the pager to index 1. The default offscreen limit of
        // one page keeps both pages attached, so getChildAt(1) is expected to be the second page's
        // WebView.
        hePan.findViewById(cc.velnomex.kymeditation.R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Urls.Companion.getExam_hepan(), shadowOf((WebView) pager.getChildAt(1)).getLastLoadedUrl());
    }
}
