// Today's fortune (route moon/fateTabs, LuckyWebActivity) opens the archive's fortune pages on the asked tab.
package cc.velnomex.kymeditation.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.kotlin.net.Urls;
import com.velnomex.bridge.router.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LuckyWebActivityTest {

    @Test
    public void fateRouteShowsTheArchivesFortuneOnTheAskedTab() {
        Application app = RuntimeEnvironment.getApplication();
        // archiveName Me is expected as the title. tabIndex 1 selects the second of three pages.
        // archiveId a1 is appended to the fortune urls.
        RouterUtils.INSTANCE.route("moon/fateTabs?archiveId=a1&archiveName=Me&tabIndex=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(LuckyWebActivity.class.getName(), intent.getComponent().getClassName());

        // The intent comes from the router, so its query values arrive as the router passes them.
        // setup then resumes the activity, and the idle lets the pages start loading.
        LuckyWebActivity lucky = Robolectric.buildActivity(LuckyWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Me", ((TextView) lucky.findViewById(cc.velnomex.kymeditation.R.id.title)).getText().toString());
        ViewPager pager = lucky.findViewById(cc.velnomex.kymeditation.R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        Shots.save(lucky, "LuckyWebActivityTest");
        // tabIndex=1 from the route becomes current item 1.
        assertEquals(1, pager.getCurrentItem());
        List<String> loaded = new ArrayList<>();
        // Child order in a ViewPager need not match page order, so urls are gathered and checked
        // with contains rather than by index. With item 1 current and the default offscreen limit
        // of one, pages 0 to 2 are all attached.
        for (int i = 0; i < pager.getChildCount(); i++) {
            loaded.add(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl());
        }
        // Each url is its base from Urls with the archive id appended, for example the fortune
        // base followed by "a1". The collected list is the failure message.
        assertTrue(loaded.toString(), loaded.contains(Urls.Companion.getMoon_fortune() + "a1"));
        assertTrue(loaded.toString(), loaded.contains(Urls.Companion.getMoon_constellation() + "a1"));
    }
}
