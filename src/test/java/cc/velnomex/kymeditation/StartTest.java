package cc.velnomex.kymeditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import androidx.fragment.app.Fragment;

import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.configs.OssConfig;
import cc.velnomex.kymeditation.fennotra.view.activities.AgreeAct;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.services.DownloadService;

import com.bralevex.biz_kit.request.KYRequestUtil;
import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.activity.MessageCodeCheckedActivity;
import com.kotlin.login.activity.MobileLoginActivity;
import com.kotlin.login.widget.VerifyCodeView;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashMap;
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
public class StartTest {
    private static final String PHONE = "13912345678";
    private StandInServer server;
    private final Map<Class<?>, ActivityController<? extends Activity>> shown = new LinkedHashMap<>();
    private int shots;

    @Before
    public void startTheStandInAndPointTheAppAtIt() throws IOException {
        server = new StandInServer(0, StandInServer.defaultData());
        String here = server.address();
        // The new domain reads {"code":...,"data":...}; the hosts under /api/ read {"status":...,"result":...}.
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here + "/");
        Urls.Companion.setBASE_URL(here + "/api/");
        Urls.Companion.setHYBRID_BASE_URL(here);
        KYRequestUtil.INSTANCE.setBASE_URL(here + "/api/");
        NetApi.HOST = here + "/api/meditation/";
        NetApi.COMMUNITY_HOST = here + "/api/community/";
        NetApi.PLAN_HOST = here + "/api/plan/";
        NetApi.EXAM_HOST = here + "/api/exam/";
        NetApi.MATCH_HOST = here + "/api/match/";
        NetApi.CONSULT_HOST = here + "/api/consult/";
        NetApi.UNIVERSAL_HOST = here + "/api/universal/";
        NetApi.USER_HOST = here + "/api/user/";
        NetApi.ACCOUNT_HOST = here + "/api/account/";
        NetApi.ADS_HOST = here + "/api/ads/";
        OssConfig.STS_SERVER = NetApi.UNIVERSAL_HOST + "oss/sts";
        AppConfig.INSTANCE.setWs(server.socketAddress());
    }

    @After
    public void stop() {
        for (ActivityController<? extends Activity> c : shown.values()) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that finished itself is gone already
            }
        }
        SocketBinder.Companion.getInstance().stopService(RuntimeEnvironment.getApplication());
        server.close();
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

        // Agreed: Home opens and, as no one is logged in, asks for a login; the carrier's one-tap login refuses, so
        // the SMS login opens.
        Activity login = follow(MobileLoginActivity.class);
        ((EditText) login.findViewById(R.id.mobileEdit)).setText(PHONE);
        login.findViewById(R.id.checkBoxImg).performClick();
        login.findViewById(R.id.checkAndLoginBtn).performClick();
        Activity codePage = follow(MessageCodeCheckedActivity.class);
        String code = server.lastLogged("SMS code for " + PHONE + ":");
        assertNotNull("the stand-in sent no code", code);
        ((VerifyCodeView) codePage.findViewById(R.id.vertifyCodeView)).getEditText().setText(code);

        // The login closes the login pages and Home, under them, shows the user's content.
        runUntil(() -> LoginModule.INSTANCE.currentAccount() != null);
        assertTrue("logged in", UserUtils.INSTANCE.isLogin());
        assertEquals(server.lastLogged("login " + PHONE + " as"), LoginModule.INSTANCE.currentAccount().getId());
        drain();
        assertTrue("Home is shown", shown.containsKey(HomeActivity.class));
        HomeActivity home = (HomeActivity) shown.get(HomeActivity.class).get();
        settle(20);
        shoot(home, "HomeActivity-logged-in");

        ViewGroup tabs = home.findViewById(R.id.custom_tab_container);
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).findViewById(R.id.ll).performClick();
            settle(20);
            Fragment tab = visibleTab(home);
            assertNotNull("tab " + i, tab);
            shoot(home, "Home-tab" + i + "-" + tab.getClass().getSimpleName());
        }
    }

    /** Robolectric doesn't create the services Home binds: as Android would, they are created and their binders handed over. */
    private static void bindTheServicesHomeUses(Application app) {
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
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shown.put(type, controller);
        shadowOf(Looper.getMainLooper()).idle();
        shoot(controller.get(), type.getSimpleName());
        return controller.get();
    }

    private void shoot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080, h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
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
        }
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) settle(1);
    }
}
