// On the first-run consent screen, the user agreement link opens the agreement page, and agreeing stores the
// consent and goes on to the home screen.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.constant.URLConstant;
import com.kotlin.net.Urls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgreeActTest {

    /**
     * Runs before each test and points every base URL of the network layer at this machine, so any
     * request the consent and home screens make stays on the host.
     */
    @Before
    public void pointAtThisMachine() {
        Urls.Companion.setBASE_URL("http://127.0.0.1:1/");
        Urls.Companion.setNEW_DOMAIN_BASE_URL("http://127.0.0.1:1/");
        Urls.Companion.setHYBRID_BASE_URL("http://127.0.0.1:1");
    }

    @Test
    public void agreeingStoresConsentAndOpensHome() {
        // A first run has no launch ad stored either.
        cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils.putString(cc.velnomex.kymeditation.fennotra.utils.Params.OPEN_SCREEN, "");
        AgreeAct act = Robolectric.buildActivity(AgreeAct.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        TextView text = act.findViewById(R.id.tv1);
        Spanned spans = (Spanned) text.getText();
        // The agreement title's position in the rendered text locates its ClickableSpan; a range
        // one character wide at that index is enough to find the span.
        int link = spans.toString().indexOf("《月食用户协议》");
        spans.getSpans(link, link + 1, ClickableSpan.class)[0].onClick(text);
        // The link starts its activity through the application, so the intent is read from the
        // application's shadow, not the activity's.
        Intent agreement = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest routes this intent, which
        // may name only an action, to WebAgreeAct.
        ResolveInfo page = app.getPackageManager().resolveActivity(agreement, 0);
        assertNotNull("nothing handles " + agreement.getAction(), page);
        assertEquals(WebAgreeAct.class.getName(), page.activityInfo.name);
        // The page is told to load the user agreement URL from URLConstant.
        assertEquals(URLConstant.INSTANCE.getUSERPACT(), agreement.getStringExtra("url"));
        // The agreement page is then built from a copy of that intent with the resolved class set,
        // so it must open on that intent without crashing.
        Robolectric.buildActivity(WebAgreeAct.class, new Intent(agreement).setClassName(app, page.activityInfo.name)).setup();

        // A first run has no consent stored (tests share one JVM, and so SPUtils' store).
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
        // The screenshot is taken before agreeing, while the consent screen is still showing.
        Shots.save(act, "AgreeActTest");
        // tvRightBtn is the agree button; idling runs what its click posts before the results are
        // checked.
        act.findViewById(R.id.tvRightBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing writes true to fis_is_agree.
        assertTrue(SPUtils.INSTANCE.getBoolean("fis_is_agree", false));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertNotNull(next);
        // OPEN_SCREEN was emptied above, so with no ad stored agreeing goes straight to
        // HomeActivity and finishes the consent screen.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    /**
     * Same agree click, but with a launch ad stored and the screen opened by an ACTION_VIEW link:
     * the next screen is AdAct, and it must keep the action and the URI so the link that opened
     * the app survives the ad.
     */
    @Test
    public void agreeingWithALaunchAdKeepsTheLinkThatOpenedTheApp() {
        cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils.putString(cc.velnomex.kymeditation.fennotra.utils.Params.OPEN_SCREEN,
                "{\"closable\":true,\"startTime\":0,\"endTime\":9999999999,\"imageUrl\":\"\",\"linkUrl\":\"\",\"name\":\"ad\"}");
        Uri link = Uri.parse("kycc://app.example/webview?url=x");
        AgreeAct act = Robolectric.buildActivity(AgreeAct.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // Consent is reset after setup and before the click, so this click is what stores it in
        // this test too.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
        act.findViewById(R.id.tvRightBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(act).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AdAct.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Uri equality compares the whole link, query included.
        assertEquals(link, next.getData());
    }
}
