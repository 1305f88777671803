// Home: HomeActivity as the splash starts it, its four bottom tabs (logged out: login first), the tab a later intent names, and its side drawer; a server route through KYRouter;
// a screenshot taken on Home offers to share it; the play ticker ends with Home; a native page that a Flutter page pushes.
package cc.velnomex.kymeditation.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.wordsfilter.ConsultWordsFilterUtil;
import com.dalnotra.kotlin.utils.wordsfilter.WordsFilterUtil;
import com.bralevex.biz_kit.modules.config.KYAppServerConfig;
import com.kotlin.login.LoginCacheUtils;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.kotlin.login.LoginModule;
import com.kotlin.login.activity.MobileLoginActivity;
import com.kotlin.login.data.UserAlias;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.lib_base.socket.SocketBinder;
import com.velnomex.kyconsult.module.home.ConsultTabFragment;
import com.velnomex.kyconsult.module.home.user.KYDoctorListActivity;
import com.velnomex.kyconsult.module.message.MessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cc.velnomex.share.dialog.ScreenShotShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.ky.flutter.MyFlutterBoostDelegate;
import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.R;
import cc.velnomex.ky.mvp.ui.activity.my.view.activity.MyFansActivity;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.tab.HomeTabFragment;
import cc.velnomex.kymeditation.tab.MoonBackTabFragment;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * A default answer: code 0 with an empty data object.
     */
    private static final String OK = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{}}";
    /**
     * Alias 1001 with shortId 52013. logIn cuts its data object out, and the drawer and fans-list
     * checks expect these values.
     */
    private static final String ALIAS = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"id\":\"1001\","
            + "\"shortId\":\"52013\",\"userId\":\"9\",\"name\":\"Selene\",\"avatar\":\"\",\"identityTags\":[]}}";
    /**
     * One tool entry, which the drawer lists under its tools header.
     */
    private static final String TOOLS = "{\"status\":\"ok\",\"result\":{\"list\":[{\"id\":3,\"name\":\"Breathe\","
            + "\"link_url\":\"/tools/breath\",\"image\":\"\"}]}}";
    /**
     * Saved so stop() can restore the socket address that serve() replaces.
     */
    private static final String WS = AppConfig.INSTANCE.getWs();
    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private ActivityController<HomeActivity> controller;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Reads the whole request body before answering.
            ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            paths.add(path);
            // Ad, resource-spot and game-list paths get an empty array, and alias info gets ALIAS.
            // The community user home gets topic 3, star 12 and fans 1200, the tool list gets
            // TOOLS, and every other path gets OK.
            String body = path.endsWith("user/getAd") || path.endsWith("getResourceSpotContent") || path.endsWith("game/list")
                    ? "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":[]}"
                    : path.endsWith("getUserAliasInfo") ? ALIAS
                    : path.endsWith("community/user/home") ? "{\"status\":\"ok\",\"result\":{\"topic_count\":3,\"star_user_count\":12,\"fans_count\":1200}}"
                    : path.endsWith("community/user-personal-tool/list") ? TOOLS : OK;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
        // The socket address is pointed at the same local port, under /ws.
        AppConfig.INSTANCE.setWs("ws://127.0.0.1:" + server.getAddress().getPort() + "/ws");
    }

    private void logIn() {
        // Caches new and old token, alias id 1001 and the user token, as a logged-in start finds
        // them.
        LoginCacheUtils.INSTANCE.cacheToken("tk");
        LoginCacheUtils.INSTANCE.cacheOldToken("tk");
        LoginCacheUtils.INSTANCE.cacheUserAliasId("1001");
        UserUtils.INSTANCE.setToken("tk");
        // The splash fetched the logged-in alias before it started Home.
        String alias = ALIAS.substring(ALIAS.indexOf("\"data\":") + 7, ALIAS.length() - 1);
        LoginModule.INSTANCE.setUserAlias(new Gson().fromJson(alias, UserAlias.class));
    }

    @After
    public void stop() {
        if (controller != null) {
            // Takes Home through pause, stop and destroy, so its timers and listeners end before
            // the next test.
            controller.pause().stop().destroy();
        }
        // Stops the socket service bound when Home started.
        SocketBinder.Companion.getInstance().stopService(RuntimeEnvironment.getApplication());
        AppConfig.INSTANCE.setWs(WS);
        server.stop(0);
        LoginModule.INSTANCE.releaseLoginData();
        // Resets the consent flag that the logged-out test sets.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
    }

    /** LoginModule drops a login asked for within 2 s of the last one; the next test's App starts afresh. */
    @After
    public void forgetTheLastLoginAsked() throws ReflectiveOperationException {
        // Setting preLoginTime to 0 means a login asked for in the next test or step is not
        // dropped as coming too soon.
        java.lang.reflect.Field last = LoginModule.class.getDeclaredField("preLoginTime");
        last.setAccessible(true);
        last.setLong(LoginModule.INSTANCE, 0L);
    }

    /**
     * Starts Home with the login cached.
     */
    private HomeActivity start() throws InterruptedException {
        logIn();
        return startAsIs();
    }

    /**
     * Starts Home with whatever login state the test has set up, including none.
     */
    private HomeActivity startAsIs() throws InterruptedException {
        // As the splash starts it (ToActUtils.toHomeAct).
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the services Home binds (downloads, and the socket 4 s later) and hands it their binders.
        StartTest.bindTheServicesHomeUses(app);
        Intent intent = new Intent(app, HomeActivity.class);
        // These are the extras the splash sets: type community, type2 1, a new-task flag and an
        // empty bundle.
        intent.putExtra("type", "community");
        intent.putExtra("type2", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ky_bundle_extra", new Bundle());
        // setup() takes the activity through create, start, resume and visible before the wait.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Lets the local answers come back and the main looper run them. */
    private void settle() throws InterruptedException {
        // Ten rounds, each sleeping 100 ms for the server thread and then running 100 ms of looper
        // time, come to about one second of each.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the single fragment in the tab container that is added and not hidden. It fails if
     * two are, and returns null if none is.
     */
    private Fragment shown(HomeActivity home) {
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment_container && f.isAdded() && !f.isHidden()) {
                assertEquals("two tabs shown", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void showsTheMoonTabAndSwitchesThroughEachTab() throws InterruptedException {
        // The app config is cleared first, so the value checked below must come from Home loading
        // it.
        KYAppServerConfig.INSTANCE.setAppConfig(null);
        HomeActivity home = start();
        assertTrue(shown(home) instanceof HomeTabFragment);
        // Home read the bundled app config.
        assertEquals(Arrays.asList(0, 12, 20), KYAppServerConfig.INSTANCE.getAppConfig().getConsult_pay_method());

        ViewGroup tabs = home.findViewById(R.id.custom_tab_container);
        // Four children, one for each bottom tab.
        assertEquals(4, tabs.getChildCount());
        Class<?>[] expected = {HomeTabFragment.class, ConsultTabFragment.class, MessageFragment.class, MoonBackTabFragment.class};
        // Clicks tabs 1, 2, 3 and then 0, so each click switches away from another tab, and the
        // first tab is checked last on the way back.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).findViewById(R.id.ll).performClick();
            settle();
            Fragment tab = shown(home);
            assertNotNull("tab " + i, tab);
            // The expected class is indexed by the tab's position, not by click order.
            assertEquals(expected[i], tab.getClass());
            assertNotNull(tab.getView());
        }
    }

    @Test
    public void anIntentToTheRunningHomeOpensTheTabItNames() throws InterruptedException {
        HomeActivity home = start();
        // newIntent delivers the intent to the running Home instead of starting another.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("type", "consult"));
        settle();
        assertTrue(shown(home) instanceof ConsultTabFragment);
    }

    @Test
    public void anIntentForTheCommunityTabTurnsTheTabBarBlack() throws InterruptedException {
        HomeActivity home = start();
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("type", "community"));
        settle();
        // Type community selects the MoonBackTabFragment tab.
        assertTrue(shown(home) instanceof MoonBackTabFragment);
        Drawable bar = home.findViewById(R.id.custom_tab_container).getBackground();
        // The background must be a ColorDrawable whose color is exactly Color.BLACK.
        assertTrue("the tab bar is not black", bar instanceof ColorDrawable && ((ColorDrawable) bar).getColor() == Color.BLACK);
    }

    @Test
    public void drawerOpensWithTheAliasAndItsFansEntryOpensTheFansList() throws InterruptedException {
        HomeActivity home = start();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        assertFalse(drawer.isOpen());
        // As the avatar on the MOON tab asks for it.
        EventBus.getDefault().post(new Event.DrawerEvent());
        // The drawer slides in as frames are drawn; no window draws here, so each frame's scroll step is run by hand.
        for (int i = 0; i < 50 && !drawer.isOpen(); i++) {
            // Each round idles 20 ms and then steps the drawer's scroll, up to 50 rounds, until it
            // reports open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        settle();
        assertTrue(drawer.isOpen());
        assertEquals("Selene", ((TextView) home.findViewById(R.id.drawer_name)).getText().toString());
        // The number shown is the shortId 52013 from ALIAS, after the fixed prefix.
        assertEquals("月食号: 52013", ((TextView) home.findViewById(R.id.drawer_no)).getText().toString());
        // fans_count 1200 from the community user home answer is shown shortened as "1.2k".
        assertEquals("1.2k", ((TextView) home.findViewById(R.id.drawer_fans)).getText().toString());
        // Three fixed rows, then the server's tools under their header.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.drawer_rv)).getAdapter().getItemCount());
        Shots.save(home, "HomeActivityTest");

        // Clears earlier starts, so the next intent read is the one the fans click makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.drawer_ll_fans).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyFansActivity.class.getName(), next.getComponent().getClassName());
        // The fans list gets the alias id 1001 as its user id.
        assertEquals("1001", next.getStringExtra(MyFansActivity.Companion.getKEY_USER_ID()));
    }

    @Test
    public void aServerRoutePostedAsRouterEventOpensItsScreen() throws InterruptedException {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // As a banner or push hands a route to Home.
        EventBus.getDefault().post(new Event.RouterEvent("kycc://app.example/community/topic?id=7&type=1"));
        // idle() runs the tasks already posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ArticleDetailAct.class.getName(), next.getComponent().getClassName());
        // The id query parameter 7 arrives as the string extra "id".
        assertEquals("7", next.getStringExtra("id"));

        // A path that a screen registers with @Router goes through the annotation router first. The router drops
        // a second jump from one screen within 500 ms, as a double tap.
        Thread.sleep(600);
        // The 600 ms sleep above keeps this jump outside the 500 ms window.
        EventBus.getDefault().post(new Event.RouterEvent("kycc://app.example/consult/doctor/list"));
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // The doctor-list path reaches its screen through the annotation router.
        assertEquals(KYDoctorListActivity.class.getName(), next.getComponent().getClassName());

        // A Flutter page pushes a native page by a route that holds a query, with more arguments of its own.
        Thread.sleep(600);
        // A type argument passed alongside the route's own query.
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("type", 1);
        // The page name carries id=53 in its query, and the started screen must get "53" from it.
        new MyFlutterBoostDelegate().pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName("kycc://app.example/community/topic?id=53").arguments(arguments).build());
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ArticleDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("53", next.getStringExtra("id"));
    }

    @Test
    public void loggedOutHomeAsksForLoginAndKeepsTheMessageTabClosed() throws Exception {
        // Consent was given on an earlier run, so App has set up login (as AgreeAct has it do).
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        ((App) RuntimeEnvironment.getApplication()).initData();
        // No logIn here, so Home starts logged out.
        HomeActivity home = startAsIs();
        assertTrue(shown(home) instanceof HomeTabFragment);
        // Logged out, the filter masks the words of the bundled list.
        assertEquals("不要**", WordsFilterUtil.getInstance().replace("不要刷单"));
        // A decimal is no link and stays.
        assertEquals("每天3.5小时", WordsFilterUtil.getInstance().replace("每天3.5小时"));
        // and the consult chat's filter holds its own bundled list.
        assertTrue(ConsultWordsFilterUtil.getInstance().contain("加我微信号"));
        // The carrier's one-tap login refuses here, so the login falls back to the SMS login page.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The login screen is the first activity started after Home, and it must be the SMS login
        // page.
        assertNotNull(login);
        assertEquals(MobileLoginActivity.class.getName(), login.getComponent().getClassName());

        ViewGroup tabs = home.findViewById(R.id.custom_tab_container);
        // Child 2 is the message tab. Logged out, the click must leave the home tab showing.
        tabs.getChildAt(2).findViewById(R.id.ll).performClick();
        settle();
        assertTrue(shown(home) instanceof HomeTabFragment);

        // A link to the community tab (ToActUtils.toHomeRecommendAct) opens it, and asks for login as a tap on it does.
        forgetTheLastLoginAsked();
        // Clears the first login start, so the next intent read comes from the community event.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // This Event class lives in the fennotra package, not the Event imported above. The 0 is
        // passed as the test has it.
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.ToHomeActEvent("community", 0));
        settle();
        assertTrue(shown(home) instanceof MoonBackTabFragment);
        login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(MobileLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The phone's gallery, holding one screenshot that was just taken. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query and openFile call reads
         * this file.
         */
        static File shot;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row with three values, given in projection order: id 1, the file's name and the
            // current time in seconds.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{1L, shot.getName(), System.currentTimeMillis() / 1000});
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the shot file read-only for the caller that decodes it.
            return ParcelFileDescriptor.open(shot, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update are not used here, so they return null or 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Native graphics: the prompt decodes the shot from the gallery. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScreenshotTakenOnHomeOffersToShareIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A PNG in the app's cache dir, named like a screenshot file.
        Gallery.shot = new File(app.getCacheDir(), "Screenshot_20261215.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.shot)) {
            // A blank 36 by 64 bitmap saved as PNG. The quality value is ignored for PNG, which is
            // lossless.
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registering under MediaStore.AUTHORITY makes gallery queries from the content resolver
        // reach Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        start();
        // The system tells the gallery's watchers that a picture came in.
        app.getContentResolver().notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), null);
        // Lets Home query the gallery, decode the shot and show its prompt.
        settle();
        Dialog share = null;
        // Keeps the last ScreenShotShareDialog among shown dialogs that is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ScreenShotShareDialog && d.isShowing()) share = d;
        assertNotNull("no share prompt", share);
        // A drawable in shareImage shows the shot was decoded into the prompt.
        assertNotNull(((ImageView) share.findViewById(cc.velnomex.share.R.id.shareImage)).getDrawable());
    }

    @Test
    public void thePlayTickerStopsWhenHomeIsDestroyed() throws InterruptedException {
        start();
        // As the player page starts a track; the ticker writes whether the player plays every second.
        EventBus.getDefault().post(new Event.AudioStartEvent("a1"));
        // Set to true after the event, so only a running ticker can turn it false.
        SPUtils.INSTANCE.putBoolean("audio_is_play", true);
        settle();
        settle();
        // The default is true, so a missing value counts as the ticker not having run.
        assertFalse("the ticker did not run", SPUtils.INSTANCE.getBoolean("audio_is_play", true));

        // Home is destroyed by hand, and controller is set to null so @After does not destroy it
        // again.
        controller.pause().stop().destroy();
        controller = null;
        SPUtils.INSTANCE.putBoolean("audio_is_play", true);
        settle();
        settle();
        // The default is false here, so the check only passes if the true written after destroy is
        // still there.
        assertTrue("the ticker still runs after Home was destroyed", SPUtils.INSTANCE.getBoolean("audio_is_play", false));
    }

    @Test
    public void aSignedOutAnswerReachesItsSubscriberOnce() {
        // A one-element array so the anonymous observer can count calls into a variable that is
        // effectively final.
        int[] handled = {0};
        new KYBaseObserver<Object>() {
            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                handled[0]++;
            }
        }.onError(new KYException(700, "signed out"));
        // The signed-out error must reach onHandleError exactly once.
        assertEquals(1, handled[0]);
    }
}

