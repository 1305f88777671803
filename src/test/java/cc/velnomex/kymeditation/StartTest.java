package cc.velnomex.kymeditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.mvp.ui.activity.community.view.activity.NewCommunityActivity;

import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.configs.OssConfig;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.AgreeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.services.DownloadService;
import cc.velnomex.kymeditation.tab.MoonBackTabFragment;

import com.bralevex.biz_kit.request.KYRequestUtil;
import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.http.HttpProvider;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.CommonLibrary;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.activity.MessageCodeCheckedActivity;
import com.kotlin.login.activity.MobileLoginActivity;
import com.kotlin.login.widget.VerifyCodeView;
import com.kotlin.net.HttpConfig;
import com.kotlin.net.Urls;
import com.velnomex.lib_base.socket.SocketBinder;
import com.velnomex.lib_base.socket.SocketClientService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The start: the backend stand-in (stubs/server) runs on 127.0.0.1 and every address the app uses points at it. App is
 * created from the manifest as Android would, the launcher activity is launched and the app is used as a person would:
 * the agreement, agree, login by SMS with the code the stand-in printed, then Home and its four tabs. Each screen shown
 * is written as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartTest {
    private static final String PHONE = "13912345678";
    private StandInServer server;
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private int shots;
    private static volatile Throwable crash;
    private String[] saved;
    private String savedCommon;
    private final Map<Field, String> savedHosts = new LinkedHashMap<>();

    @Before
    public void startTheStandInAndPointTheAppAtIt() throws IOException, ReflectiveOperationException {
        // A first run: no consent and no launch ad stored (tests share one JVM, and so SPUtils' store).
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
        SPreferencesUtils.putString(Params.OPEN_SCREEN, "");
        server = new StandInServer(0, StandInServer.defaultData());
        String here = server.address();
        saved = new String[]{Urls.Companion.getNEW_DOMAIN_BASE_URL(), Urls.Companion.getBASE_URL(),
                Urls.Companion.getHYBRID_BASE_URL(), KYRequestUtil.INSTANCE.getBASE_URL(), OssConfig.STS_SERVER,
                AppConfig.INSTANCE.getWs()};
        // The new domain reads {"code":...,"data":...}; the hosts under /api/ read {"status":...,"result":...}.
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here + "/");
        Urls.Companion.setBASE_URL(here + "/api/");
        Urls.Companion.setHYBRID_BASE_URL(here);
        KYRequestUtil.INSTANCE.setBASE_URL(here + "/api/");
        // Each of NetApi's hosts (HOST, COMMUNITY_HOST, PLAN_HOST, ...) keeps its path: /api/meditation/, /api/community/, ...
        for (Field host : NetApi.class.getFields()) {
            if (Modifier.isStatic(host.getModifiers()) && !Modifier.isFinal(host.getModifiers())
                    && host.getType() == String.class && host.getName().endsWith("HOST")) {
                String was = (String) host.get(null);
                savedHosts.put(host, was);
                host.set(null, here + "/api" + URI.create(was).getPath());
            }
        }
        OssConfig.STS_SERVER = NetApi.UNIVERSAL_HOST + "oss/sts";
        OssConfig.ENDPOINT = here;
        AppConfig.INSTANCE.setWs(server.socketAddress());
        // The common library's server (the screens built on its BaseActivity) is given once by the app, and its
        // Retrofit is kept for the JVM: it is pointed at the hosts under /api/ and built afresh.
        savedCommon = (String) field(CommonLibrary.getInstance(), "baseUrl").get(CommonLibrary.getInstance());
        pointCommonLibraryAt(here + "/api/");
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void pointCommonLibraryAt(String url) throws ReflectiveOperationException {
        field(CommonLibrary.getInstance(), "baseUrl").set(CommonLibrary.getInstance(), url);
        field(HttpProvider.getInstance(), "retrofit").set(HttpProvider.getInstance(), null);
        field(HttpProvider.getInstance(), "apiService").set(HttpProvider.getInstance(), null);
    }

    @After
    public void stop() throws ReflectiveOperationException {
        Thread.setDefaultUncaughtExceptionHandler(null);
        crash = null;
        for (ActivityController<? extends Activity> c : shown) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        SocketBinder.Companion.getInstance().stopService(RuntimeEnvironment.getApplication());
        Urls.Companion.setNEW_DOMAIN_BASE_URL(saved[0]);
        Urls.Companion.setBASE_URL(saved[1]);
        Urls.Companion.setHYBRID_BASE_URL(saved[2]);
        KYRequestUtil.INSTANCE.setBASE_URL(saved[3]);
        OssConfig.STS_SERVER = saved[4];
        AppConfig.INSTANCE.setWs(saved[5]);
        OssConfig.ENDPOINT = null;
        pointCommonLibraryAt(savedCommon);
        for (Map.Entry<Field, String> host : savedHosts.entrySet()) host.getKey().set(null, host.getValue());
        server.close();
        // The login is process state that Android would drop with the process; so is LoginModule's 2 s gate.
        LoginModule.INSTANCE.releaseLoginData();
        UserUtils.INSTANCE.clearAll();
        HttpConfig.INSTANCE.emptyToken();
        Field last = LoginModule.class.getDeclaredField("preLoginTime");
        last.setAccessible(true);
        last.setLong(LoginModule.INSTANCE, 0L);
    }

    @Test
    public void agreeLogInBySmsAndUseHome() throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        bindTheServicesHomeUses(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        show(launch);

        // The splash waits on an Rx timer, which runs on its own thread in real time, then asks for the agreement.
        Activity agree = follow(AgreeAct.class);
        agree.findViewById(R.id.tvRightBtn).performClick();
        // The consent starts the crash reporter, whose handler would end the JVM on a crash: a crash fails the start.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);

        // Agreed: Home opens and, as no one is logged in, asks for a login; the carrier's one-tap login refuses, so
        // the SMS login opens.
        Activity login = follow(MobileLoginActivity.class);
        ((EditText) login.findViewById(R.id.mobileEdit)).setText(PHONE);
        login.findViewById(R.id.checkBoxImg).performClick();
        login.findViewById(R.id.checkAndLoginBtn).performClick();
        Activity codePage = follow(MessageCodeCheckedActivity.class);
        String code = server.lastLogged("SMS code for " + PHONE + ":");
        assertNotNull("the stand-in sent no code", code);
        // A wrong code is refused and logs no one in; the code the stand-in printed does.
        EditText codeEdit = ((VerifyCodeView) codePage.findViewById(R.id.vertifyCodeView)).getEditText();
        codeEdit.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        settle(10);
        assertFalse("a wrong code logged in", UserUtils.INSTANCE.isLogin());
        assertNull(server.lastLogged("login " + PHONE + " as"));
        codeEdit.setText(code);

        // The login closes the login pages and Home, under them, shows the user's content.
        runUntil(() -> LoginModule.INSTANCE.currentAccount() != null);
        assertTrue("logged in", UserUtils.INSTANCE.isLogin());
        assertEquals(server.lastLogged("login " + PHONE + " as"), LoginModule.INSTANCE.currentAccount().getId());
        drain();
        back();
        assertTrue("Home is shown", top().get() instanceof HomeActivity);
        HomeActivity home = (HomeActivity) top().get();
        settle(20);
        shoot(home, "HomeActivity-logged-in");

        // The avatar on the MOON tab opens the drawer with the user's alias and counts.
        home.findViewById(R.id.avatar).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        for (int i = 0; i < 50 && !drawer.isOpen(); i++) {
            // no window draws here, so each frame's scroll step is run by hand
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        settle(10);
        assertTrue("the drawer opened", drawer.isOpen());
        assertEquals(LoginModule.INSTANCE.currentAccount().getName(),
                ((TextView) home.findViewById(R.id.drawer_name)).getText().toString());
        shoot(home, "HomeActivity-drawer");
        drawer.closeDrawers();
        for (int i = 0; i < 50 && drawer.isOpen(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }

        ViewGroup tabs = home.findViewById(R.id.custom_tab_container);
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).findViewById(R.id.ll).performClick();
            settle(20);
            Fragment tab = visibleTab(home);
            assertNotNull("tab " + i, tab);
            shoot(home, "Home-tab" + i + "-" + tab.getClass().getSimpleName());
        }

        // MOONBACK's tools (the stand-in's MoonBackPsyToolsV2): the first opens the community, the second the post editor.
        assertTrue(visibleTab(home) instanceof MoonBackTabFragment);
        ViewGroup tools = home.findViewById(R.id.toolsgroup1);
        tools.getChildAt(0).performClick();
        Activity community = follow(NewCommunityActivity.class);
        RecyclerView feed = feedOf(community);
        int before = feed.getAdapter().getItemCount();
        assertTrue("the community lists the stand-in's posts", Shots.shows(feed, "Four in, seven hold"));
        community.finish();
        back();

        Thread.sleep(1000);
        tools.getChildAt(1).performClick();
        Activity editor = follow(AddDynamicAct.class);
        ((EditText) editor.findViewById(R.id.etTitle)).setText("Tonight's walk");
        ((EditText) editor.findViewById(R.id.etContent)).setText("A slow walk by the river before bed.");
        shoot(editor, "AddDynamicAct-written");
        editor.findViewById(R.id.llSend).performClick();
        runUntil(editor::isFinishing);
        assertTrue("the post was sent", editor.isFinishing());
        back();

        Thread.sleep(1000);
        tools.getChildAt(0).performClick();
        community = follow(NewCommunityActivity.class);
        feed = feedOf(community);
        assertEquals(before + 1, feed.getAdapter().getItemCount());
        assertTrue("the post published shows in the community's list", Shots.shows(feed, "A slow walk by the river"));
        shoot(community, "NewCommunityActivity-with-the-new-post");
    }

    /** The community's feed once its posts are in, laid out at the screen's size. */
    private static RecyclerView feedOf(Activity community) throws InterruptedException {
        runUntil(() -> {
            RecyclerView rv = community.findViewById(R.id.rv);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        RecyclerView feed = community.findViewById(R.id.rv);
        assertNotNull("the community shows no feed", feed);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        return feed;
    }

    /** Robolectric doesn't create the services Home binds: as Android would, they are created and their binders handed over. */
    public static void bindTheServicesHomeUses(Application app) {
        DownloadService download = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadService.class),
                new ComponentName(app, DownloadService.class), download.onBind(null));
        SocketClientService socket = Robolectric.buildService(SocketClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SocketClientService.class),
                new ComponentName(app, SocketClientService.class), socket.onBind(null));
    }

    private static Fragment visibleTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment_container && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /** The last shown activity that is still open. */
    private ActivityController<? extends Activity> top() {
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> c : shown) {
            if (!c.get().isFinishing() && !c.get().isDestroyed()) top = c;
        }
        return top;
    }

    /** The activities that finished are gone and the one under them comes back to the front. */
    private void back() {
        for (ActivityController<? extends Activity> c : shown) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        ActivityController<? extends Activity> top = top();
        if (top != null) top.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows each activity the app has started. */
    private void drain() throws IOException, InterruptedException {
        settle(10);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            show(next);
            settle(10);
        }
    }

    /** Shows each activity the app starts until one of the wanted class is shown; that one is returned. */
    private Activity follow(Class<? extends Activity> wanted) throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                continue;
            }
            Activity a = show(next);
            if (wanted.isInstance(a)) {
                settle(10);
                return a;
            }
        }
        throw new AssertionError("the app never opened " + wanted.getSimpleName() + "; log: " + server.log);
    }

    private Activity show(Intent intent) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            assertNotNull("nothing handles " + intent, info);
            name = info.activityInfo.name;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> below = top();
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        shoot(controller.get(), type.getSimpleName());
        return controller.get();
    }

    private void shoot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080, h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        // what changed since the last frame is laid out first, as the next frame would
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++shots + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the stand-in's answers come back and the main looper run them. */
    private static void settle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (crash != null) throw new AssertionError("the app crashed", crash);
        }
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) settle(1);
    }
}
