package cc.velnomex.kymeditation;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cc.velnomex.kymeditation.configs.OssConfig;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.network.NetApi;

import com.app.component.constant.SpKeyConstant;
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
import com.velnomex.lib_base.socket.SocketUtils;

import io.agora.rtc2.RtcEngine;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
 * The start's set-up for tests on the backend stand-in: the stand-in (stubs/server) runs on 127.0.0.1, every address
 * the app uses points at it, activities the app starts are shown as Android would, and close() puts it all back.
 * Screens shown are written as PNGs under target/screens/&lt;folder&gt;.
 */
public class StandInRun implements AutoCloseable {
    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private final File screens;
    private int shots;
    private static volatile Throwable crash;
    private final String[] saved;
    private final String savedCommon;
    private final Map<Field, String> savedHosts = new LinkedHashMap<>();

    public StandInRun(String folder) throws IOException, ReflectiveOperationException {
        screens = new File("target/screens", folder);
        // a login that an earlier test left behind isn't this stand-in's
        forgetTheLogin();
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

    /** WeChat's signing certificate, which the served WeChat SDK checks before it talks to WeChat. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    /**
     * WeChat on the phone, signed as the served WeChat SDK checks, so that the SDK hands WeChat its requests (a payment
     * goes to the pay entry WeChat names in its metadata).
     */
    public static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** From here on a crash on any thread fails the test at its next settle (the crash reporter would end the JVM). */
    public static void failOnCrash() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);
    }

    /**
     * Logs the phone in as a person would once the agreement is given: the app's login opens the SMS login (the
     * carrier's one-tap login refuses), the phone is entered, and the code the stand-in printed to its log.
     */
    public void logIn(String phone) throws IOException, InterruptedException {
        // A code sent to this phone in the last minute is reused by the app, but a new stand-in knows no code sent
        // before it: the app's record of the last send (kept for the JVM, as SPUtils keeps its first preferences) goes.
        SharedPreferences sp;
        try {
            sp = (SharedPreferences) field(SPUtils.INSTANCE, "instance").get(SPUtils.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (String key : new ArrayList<>(sp.getAll().keySet())) {
            if (key.startsWith(SpKeyConstant.INSTANCE.getSP_KEY_LAST_MESSAGE())) sp.edit().remove(key).commit();
        }
        if (!SPUtils.INSTANCE.getBoolean("fis_is_agree", false)) {
            SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
            App.getApplication().initData();
        }
        LoginModule.INSTANCE.login(true);
        Activity login = follow(MobileLoginActivity.class);
        ((EditText) login.findViewById(R.id.mobileEdit)).setText(phone);
        login.findViewById(R.id.checkBoxImg).performClick();
        login.findViewById(R.id.checkAndLoginBtn).performClick();
        Activity codePage = follow(MessageCodeCheckedActivity.class);
        String code = server.lastLogged("SMS code for " + phone + ":");
        assertNotNull("the stand-in sent no code", code);
        ((VerifyCodeView) codePage.findViewById(R.id.vertifyCodeView)).getEditText().setText(code);
        runUntil(() -> LoginModule.INSTANCE.currentAccount() != null);
        assertNotNull("not logged in; log: " + server.log, LoginModule.INSTANCE.currentAccount());
        drain();
        back();
    }

    @Override
    public void close() throws ReflectiveOperationException {
        Thread.setDefaultUncaughtExceptionHandler(null);
        crash = null;
        for (ActivityController<? extends Activity> c : shown) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        SocketBinder.Companion.getInstance().stopService(RuntimeEnvironment.getApplication());
        // The socket's callbacks (one a start of App), the service its binder reconnects through and the RTC engine with
        // its channel and handlers go with the process on Android; the JVM keeps them, and a later test would hear its
        // room lines once for each callback and each socket opened.
        synchronized (SocketUtils.class) {
            SocketUtils.INSTANCE.getSocketCallBacks().clear();
        }
        SocketBinder.Companion.getInstance().setSocketClientService(null);
        Field rtc = RtcEngine.class.getDeclaredField("sInstance");
        rtc.setAccessible(true);
        RtcEngine engine = (RtcEngine) rtc.get(null);
        if (engine != null) engine.leaveChannel();
        rtc.set(null, null);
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
        forgetTheLogin();
    }

    /** The user logged in goes, and the one of the phone logs in. */
    public void switchTo(String phone) throws Exception {
        forgetTheLogin();
        logIn(phone);
    }

    /** The login is process state that Android would drop with the process; so is LoginModule's 2 s gate. */
    private static void forgetTheLogin() throws ReflectiveOperationException {
        LoginModule.INSTANCE.releaseLoginData();
        UserUtils.INSTANCE.clearAll();
        HttpConfig.INSTANCE.emptyToken();
        Field last = LoginModule.class.getDeclaredField("preLoginTime");
        last.setAccessible(true);
        last.setLong(LoginModule.INSTANCE, 0L);
    }

    /** The last shown activity that is still open. */
    public ActivityController<? extends Activity> top() {
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> c : shown) {
            if (!c.get().isFinishing() && !c.get().isDestroyed()) top = c;
        }
        return top;
    }

    /** The activities that finished are gone and the one under them comes back to the front. */
    public void back() {
        for (ActivityController<? extends Activity> c : shown) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        ActivityController<? extends Activity> top = top();
        if (top != null) top.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows each activity the app has started. */
    public void drain() throws IOException, InterruptedException {
        settle(10);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            show(next);
            settle(10);
        }
    }

    /** Shows each activity the app starts until one of the wanted class is shown; that one is returned. */
    public <T extends Activity> T follow(Class<T> wanted) throws IOException, InterruptedException {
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
                return wanted.cast(a);
            }
        }
        throw new AssertionError("the app never opened " + wanted.getSimpleName() + "; log: " + server.log);
    }

    /** Shows the activity the intent names or resolves to, on top of the last one, as Android would start it. */
    public Activity show(Intent intent) throws IOException {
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
        // On a device the stand-in's answers come after the first frame, which makes a ViewPager's pages: they wait
        // behind a barrier until the activity is up and laid out.
        int barrier = Looper.getMainLooper().getQueue().postSyncBarrier();
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Looper.getMainLooper().getQueue().removeSyncBarrier(barrier);
        }
        shown.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        shoot(controller.get(), type.getSimpleName());
        return controller.get();
    }

    /** Writes what the activity shows, laid out at its size, as the next numbered PNG. */
    public void shoot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080, h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        // what changed since the last frame is laid out first, as the next frame would
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        screens.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(screens, ++shots + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the stand-in's answers come back and the main looper run them. */
    public static void settle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (crash != null) throw new AssertionError("the app crashed", crash);
        }
    }

    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) settle(1);
    }
}
