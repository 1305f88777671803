// The generic H5 container (WebViewAct), opened as ActivityBridge.toWebActivity opens it, loads the page and
// answers the page's bridge calls (the login token). The app's web views hand the token only to its own pages. The
// article page (ArticleWebViewAct) lists its comment header above the replies.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.base.BaseWebActivity;
import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.business.other.WebActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.webview.JSBridge;
import cc.velnomex.kymeditation.fennotra.widgets.MWebViewEx;
import cc.velnomex.kymeditation.network.NetApi;

import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActTest {
    /**
     * The host is read when the test object is made, before any test changes it, so logOut can put
     * NetApi.HOST back.
     */
    private final String host = NetApi.HOST;

    /**
     * Login data and NetApi.HOST are static, so both are reset after each test. Without this, a
     * token or host from one test would carry into the next.
     */
    @After
    public void logOut() {
        LoginModule.INSTANCE.releaseLoginData();
        NetApi.HOST = host;
    }

    @Test
    public void webRouteOpensTheContainerAndLoadsThePageWithTheAppParams() throws Exception {
        // Both the token and the old token are set to "tk7", so any token value that reaches the
        // page can be found by that one string.
        LoginCacheUtils.INSTANCE.cacheToken("tk7");
        LoginCacheUtils.INSTANCE.cacheOldToken("tk7");
        NetApi.HOST = "http://127.0.0.1:9/meditation/"; // the page is on the app's own server
        Application app = RuntimeEnvironment.getApplication();
        // Opening through ActivityBridge, as the app does, checks which activity it picks as well
        // as what that activity loads.
        ActivityBridge.toWebActivity(app, "http://127.0.0.1:9/h5/page?x=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WebViewAct.class.getName(), intent.getComponent().getClassName());

        WebViewAct web = Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
        // Idling the main looper runs work the activity posted during setup, so the page load has
        // happened before the url is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = web.findViewById(R.id.wv);
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertNotNull(loaded);
        // The app params are added after the page's own query with "&", so "?x=1" is kept and
        // userid comes right after it. The cached token appears as authtoken=tk7.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:9/h5/page?x=1&userid=") && loaded.contains("&authtoken=tk7&"));
        assertTrue(loaded, loaded.endsWith("&from=android"));
        Shots.save(web, "WebViewActTest");

        // The page asks for the token through the bridge; the answer comes back as a javascript:
        // url that calls the page's callback with the token.
        String answer = ask(view, "getAuthToken");
        assertTrue(answer, answer.startsWith("javascript:") && answer.contains("cb_getAuthToken") && answer.contains("tk7"));
    }

    @Test
    public void anOutsideBannerPageGetsNoToken() throws Exception {
        // The token is cached as in the first test, but HOST is left at its default, and the page
        // is outside it.
        LoginCacheUtils.INSTANCE.cacheToken("tk7");
        LoginCacheUtils.INSTANCE.cacheOldToken("tk7");
        WebViewAct web = Robolectric.buildActivity(WebViewAct.class,
                new Intent().putExtra(Params.URL, "https://www.example.com/banner")).setup().get();
        WebView view = web.findViewById(R.id.wv);
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The authtoken parameter is still added, but it is empty, and "tk7" appears nowhere in
        // the url.
        assertTrue(loaded, loaded.contains("&authtoken=&") && !loaded.contains("tk7"));
        // Both handler names that give out a token are asked; each must answer through its
        // callback and carry no token.
        for (String call : new String[]{"getAuthToken", "getToken"}) {
            view.loadUrl(loaded); // the test's web view takes the last answer's script for its page
            String answer = ask(view, call);
            assertTrue(answer, answer.contains("cb_" + call) && !answer.contains("tk7"));
        }
    }

    @Test
    public void aPageEventWithoutDataLeavesThePageOpen() throws Exception {
        // A sendEvent with empty data must not close the page; isFinishing checks that.
        WebViewAct web = Robolectric.buildActivity(WebViewAct.class,
                new Intent().putExtra(Params.URL, "https://www.example.com/banner")).setup().get();
        ask(web.findViewById(R.id.wv), "sendEvent");
        assertTrue(!web.isFinishing());
    }

    /** The page asks the app through the bridge, as its script's callHandler sends it; gives the script of the answer. */
    private static String ask(WebView view, String handler) throws Exception {
        // The page's script talks to an object registered under "KYBridgeNative". Its send(String)
        // is called by reflection, as the page's script would call it.
        Object bridge = shadowOf(view).getJavascriptInterface("KYBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        send.setAccessible(true);
        // The message names the handler, sends empty data, and uses "cb_" plus the handler as its
        // callbackId. Callers look for that id in the answer to tell which call it belongs to.
        send.invoke(bridge, "{\"handlerName\":\"" + handler + "\",\"data\":\"\",\"callbackId\":\"cb_" + handler + "\"}");
        // The answer is loaded on the main looper, so it is idled before the last loaded url is
        // read as the answer.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void theWebViewsHandTheTokenOnlyToTheAppsOwnPages() {
        // Only the token is cached here; the old token is left as the earlier tests' logOut left
        // it.
        LoginCacheUtils.INSTANCE.cacheToken("tk7");
        // The activity is started with an empty intent; it only serves as the Context and fragment
        // manager the two web views need.
        WebViewAct act = Robolectric.buildActivity(WebViewAct.class, new Intent()).setup().get();
        BaseWebView base = new BaseWebView(act);
        base.loadUrl(act, "https://www.example.com/banner");
        MWebViewEx ex = new MWebViewEx(act);
        ex.init(act.getSupportFragmentManager(), act);
        // BaseWebView and MWebViewEx are held to the same rule, so each expectation below runs
        // once per view.
        for (WebView view : new WebView[]{base, ex}) {
            // The outside page is checked first. Because getLastEvaluatedJavascript keeps the last
            // script, checking it after an app page would still show that page's script instead of
            // the expected null.
            assertArrayEquals(new String[]{"", null}, openPage(view, "https://www.example.com/banner"));
            // A page on the app's service domain gets the token from the bridge and a script that
            // sets Ky_Auth_Token to it.
            assertArrayEquals(new String[]{"tk7", "javascript:Ky_Auth_Token='tk7';"},
                    openPage(view, "https://app.service.example/plan/recommend"));
            // A page loaded from the app's bundled assets counts as the app's own and gets the
            // token too.
            assertArrayEquals(new String[]{"tk7", "javascript:Ky_Auth_Token='tk7';"},
                    openPage(view, "file:///android_asset/exam.html"));
        }
    }

    /** Starts and finishes the page as the view's client sees it; gives the bridge's token and the script the page got. */
    private static String[] openPage(WebView view, String url) {
        // The client the view itself registered is used, so the page start and finish run the
        // view's own handling.
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The calls go start first, then finish, the order a real page load follows.
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
        // The bridge under "kyandroid" is the one the page reads the token from, so its
        // getAuthToken shows what the page would get.
        JSBridge bridge = (JSBridge) shadowOf(view).getJavascriptInterface("kyandroid");
        return new String[]{bridge.getAuthToken(), shadowOf(view).getLastEvaluatedJavascript()};
    }

    @Test
    public void theArticlePageListsItsCommentHeaderAboveTheReplies() {
        ArticleWebViewAct act = Robolectric.buildActivity(ArticleWebViewAct.class,
                new Intent().putExtra(Params.URL, "https://www.example.com/news/1")).setup().get();
        RecyclerView list = act.findViewById(R.id.wrv);
        // The width is set exactly and the height is only capped at 1920, so the list takes the
        // height of its rows; a short list ends up with only the rows it has.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // the header (comment count, sort and praise tallies), the one row the list starts with, and the spacer after it
        assertEquals(3, list.getChildCount());
        // llSort is read straight from the activity's field, and isIn checks that it is placed
        // inside the list (in its header), not elsewhere on the page.
        assertTrue("the sort control is in the list", isIn(act.llSort, list));
    }

    /** Whether view lies inside parent. */
    private static boolean isIn(View view, View parent) {
        // The loop climbs parents until the root, where getParent() returns null and the loop ends
        // with false.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == parent) return true;
        }
        return false;
    }

    @Test
    public void aLoginHandsThePageItsValuesAsStrings() throws Exception {
        // The alias id "12" and old token "tk7" are what the login script is expected to hand to
        // the page.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("12");
        LoginCacheUtils.INSTANCE.cacheOldToken("tk7");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()).setup().get();
        // onLoginSuccess is declared on BaseWebActivity, not public, so it is found on that class
        // and made accessible.
        Method login = BaseWebActivity.class.getDeclaredMethod("onLoginSuccess", String.class);
        login.setAccessible(true);
        login.invoke(web, "exam");
        // All three values are passed as quoted strings; the id goes in as "12", not as the number
        // 12.
        assertEquals("javascript:setAppAuthToken(\"12\",\"tk7\",\"exam\")",
                shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
