// Take a psychological test: the test's detail screen offers to start a paid test that was not begun, and starting opens the test's progress page for that order.
// The screen comes back after a rotation and shows the test's detail.
// Tapping the star before the test's detail has arrived does nothing.
package cc.velnomex.kymeditation.business.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.network.NetApi;

import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.net.Urls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * Each test points the static NetApi.UNIVERSAL_HOST at the base URL plus "universal/", so the
 * screen's detail request shows up in the JobServer's log as GET /universal/exam_api/exam/31. The
 * field is static and outlives a test, so it is put back after each one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamDetailActivityTest {
    /**
     * Read when JUnit builds the instance for a test, before that test changes the host, so it
     * holds the value every test should leave behind.
     */
    private final String universalHost = NetApi.UNIVERSAL_HOST;

    /**
     * Runs after every test, even a failed one, so no later test inherits the redirected host or
     * the alias id cached by the paid-test case.
     */
    @After
    public void restoreHost() {
        NetApi.UNIVERSAL_HOST = universalHost;
        LoginModule.INSTANCE.releaseLoginData();
    }

    @Test
    public void paidTestNotBegunOffersToStartAndStarts() throws Exception {
        // The alias id is cached before the screen opens, so it is in place when the screen loads.
        // releaseLoginData in restoreHost clears it afterwards.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("5");
        try (JobServer server = new JobServer()) {
            NetApi.UNIVERSAL_HOST = Urls.Companion.getBASE_URL() + "universal/";
            // The stubbed detail has status 2, a price of 990, order id 9 and an order whose start
            // and finish times are both 0. The test expects 开始测试 for it and orderId=9 in the
            // progress URL.
            server.answer("exam_api/exam/31", "{\"status\":\"success\",\"result\":{\"id\":\"31\",\"title\":\"Anxiety scale\","
                    + "\"status\":2,\"app_price\":990,\"app_price_show\":9.9,\"last_pay_order_id\":\"9\",\"order_id\":9,"
                    + "\"order\":{\"start_time\":0,\"finish_time\":0},\"sku_info\":{},\"detail\":\"<p>x</p>\"}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "31");
            // The screen is laid out (its pages created) before it resumes and asks for the test, as a phone's first frame
            // comes before the answer.
            ActivityController<ExamDetailActivity> controller = Robolectric.buildActivity(ExamDetailActivity.class, intent)
                    .create().start().postCreate(null).visible();
            // Runs the tasks posted while the screen was created and laid out, before resume()
            // makes it ask for the detail.
            ShadowLooper.idleMainLooper();
            ExamDetailActivity activity = controller.resume().get();
            TextView start = activity.findViewById(R.id.tvNext);
            // The button has no text until the answer is applied, so non-empty text is the sign
            // that the detail has loaded.
            JobServer.runUntil(() -> start.getText().length() > 0);
            // The message lists every logged request, so a miss shows what was asked for instead.
            assertNotNull(server.requests.toString(), server.request("GET /universal/exam_api/exam/31"));
            assertEquals("开始测试", start.getText().toString());
            Shots.save(activity, "ExamDetailActivityTest");

            start.performClick();
            ShadowLooper.idleMainLooper();
            // Pops the next intent the activity started. A null here means the click started
            // nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(WebViewAct.class.getName(), next.getComponent().getClassName());
            // The expected URL is EXAM_REPORT_HOST, then the progress page path, then orderId=9,
            // the order id from the stubbed answer.
            assertEquals(NetApi.EXAM_REPORT_HOST + "pages/progress/progress?orderId=9", next.getStringExtra(Params.URL));
        }
    }

    @Test
    public void aSavedTestPageThatIsGoneFallsBackToTheBundledOne() throws Exception {
        // html_config is set to a path under filesDir/gone, and nothing in the test creates that
        // file. The finally block removes the key so later tests never read it.
        SPreferencesUtils.putString("html_config", new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone/exam.html").getPath());
        try (JobServer server = new JobServer()) {
            NetApi.UNIVERSAL_HOST = Urls.Companion.getBASE_URL() + "universal/";
            server.answer("exam_api/exam/31", "{\"status\":\"success\",\"result\":{\"id\":\"31\",\"title\":\"Anxiety scale\","
                    + "\"status\":2,\"sku_info\":{},\"detail\":\"<p>x</p>\"}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "31");
            ActivityController<ExamDetailActivity> controller = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup();
            ShadowLooper.idleMainLooper();
            // recreate() destroys the activity and rebuilds it from saved state, as a rotation
            // does. The fragment is then found again in the rebuilt manager, and findFirst().get()
            // throws if it is not there.
            ExamDetailActivity restored = controller.recreate().get();
            ExamInfoFragment shown = (ExamInfoFragment) restored.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ExamInfoFragment).findFirst().get();
            android.webkit.WebView page = shown.requireView().findViewById(R.id.web_view);
            JobServer.runUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
            // With the saved page absent, the web view loads the bundled asset page.
            assertEquals(server.requests.toString(), "file:///android_asset/exam.html", shadowOf(page).getLastLoadedUrl());
        } finally {
            SPreferencesUtils.removeByKey("html_config");
        }
    }

    @Test
    public void theDetailScreenComesBackAfterARotation() throws Exception {
        try (JobServer server = new JobServer()) {
            NetApi.UNIVERSAL_HOST = Urls.Companion.getBASE_URL() + "universal/";
            server.answer("exam_api/exam/31", "{\"status\":\"success\",\"result\":{\"id\":\"31\",\"title\":\"Anxiety scale\","
                    + "\"status\":2,\"sku_info\":{},\"detail\":\"<p>x</p>\"}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "31");
            // setup() takes the screen through create, start and resume. The idle that follows
            // runs the work this posts before the recreate.
            ActivityController<ExamDetailActivity> controller = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup();
            ShadowLooper.idleMainLooper();
            // Android rebuilds the screen's pages, the comments among them, from the saved state, and the test's detail
            // loads into the page it shows.
            ExamDetailActivity restored = controller.recreate().get();
            // The rebuilt layout has to contain the start button.
            assertNotNull(restored.findViewById(R.id.tvNext));
            ExamInfoFragment shown = (ExamInfoFragment) restored.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ExamInfoFragment).findFirst().get();
            android.webkit.WebView page = shown.requireView().findViewById(R.id.web_view);
            JobServer.runUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
            // The page shown after the rebuild loads the detail into the bundled asset page, so
            // its last loaded URL ends up as the asset's.
            assertEquals(server.requests.toString(), "file:///android_asset/exam.html", shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void tappingTheStarBeforeTheDetailArrivesDoesNothing() throws Exception {
        // No answer is registered for the exam, and the screen is never resumed, so the detail
        // never arrives.
        try (JobServer server = new JobServer()) {
            NetApi.UNIVERSAL_HOST = Urls.Companion.getBASE_URL() + "universal/";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "31");
            // The screen is shown, and the star tapped, before it resumes and asks for the test.
            ExamDetailActivity activity = Robolectric.buildActivity(ExamDetailActivity.class, intent)
                    .create().start().postCreate(null).visible().get();
            ShadowLooper.idleMainLooper();
            // The star is tapped while the screen holds no detail.
            activity.findViewById(R.id.ivCollect).performClick();
            ShadowLooper.idleMainLooper();
            // Passes only if the server log holds no request matching /star. That means the tap
            // sent nothing.
            assertNull(server.requests.toString(), server.request("/star"));
        }
    }
}
