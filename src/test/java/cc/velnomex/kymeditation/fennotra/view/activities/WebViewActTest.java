// Job 20: the generic H5 container (WebViewAct), opened as ActivityBridge.toWebActivity opens it, loads the page.
package cc.velnomex.kymeditation.fennotra.view.activities;

import cc.velnomex.kymeditation.Shots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActTest {

    @Test
    public void webRouteOpensTheContainerAndLoadsThePageWithTheAppParams() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityBridge.toWebActivity(app, "http://127.0.0.1:9/h5/page?x=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());

        WebViewAct web = Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = web.findViewById(R.id.wv);
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:9/h5/page?x=1&userid="));
        assertTrue(loaded, loaded.endsWith("&from=android"));
        Shots.save(web, "WebViewActTest");
    }
}
