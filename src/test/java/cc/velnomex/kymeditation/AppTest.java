// Bootstrap after consent restores the cached session; IM kick-offline logs out, with no screen open too; App.login fan-out.
package cc.velnomex.kymeditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.kymeditation.business.home.HomeActivity;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.commom.AppConfig;
import com.google.gson.Gson;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.data.UserAlias;
import com.kotlin.net.Urls;
import com.message.im.IMManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.IMExchange;
import com.tencent.imsdk.v2.IMUserSig;
import com.tencent.imsdk.v2.V2TIMManager;
import com.velnomex.lib_base.socket.SocketBinder;
import com.velnomex.lib_base.socket.SocketClientService;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Both tests run under Robolectric against two local servers: an HTTP stub that records each
 * request, and a WebSocket server that records each handshake path.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The alias JSON is served for getUserAliasInfo and also parsed for App.login; its name is
     * checked at the end, and its alias id and signature are checked in the login cache.
     */
    private static final String ALIAS = "{\"id\":\"a2\",\"userId\":\"u2\",\"name\":\"Nova\",\"imSig\":\"" + IMUserSig.of("a2") + "\"}";
    /**
     * The app's socket address is read before any test changes it, so stop() can put it back.
     */
    private static final String WS = AppConfig.INSTANCE.getWs();
    private HttpServer server;
    /**
     * The server thread adds to this queue and the test thread waits on it with poll and a
     * timeout, so a late handshake is still seen.
     */
    private final BlockingQueue<String> wsSaw = new LinkedBlockingQueue<>();
    /**
     * WebSocketServer.start returns before the server is bound; onStart counts this latch down,
     * and after that getPort gives the real port.
     */
    private final CountDownLatch wsStarted = new CountDownLatch(1);
    /**
     * Port 0 lets the system pick a free port, so test runs do not clash.
     */
    private final WebSocketServer ws = new WebSocketServer(new InetSocketAddress("localhost", 0)) {
        // Each open records the request path and query, for example "open /ws?token=otk2", which
        // the login test compares.
        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { wsSaw.add("open " + handshake.getResourceDescriptor()); }
        @Override public void onMessage(WebSocket conn, String message) { }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
        @Override public void onError(WebSocket conn, Exception ex) { }
        @Override public void onStart() { wsStarted.countDown(); }
    };
    /**
     * The server's handler thread writes this list and the test thread reads it, so a
     * copy-on-write list avoids concurrent-modification errors.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 again; the chosen port is read back to build the base address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            // Only the alias endpoint gets data; every other path gets code 0 with a null data, so
            // other calls the app makes still parse.
            String data = path.endsWith("/getUserAliasInfo") ? ALIAS : "null";
            byte[] bytes = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the character count, so the body is framed
            // correctly.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ws.start();
        wsStarted.await(10, TimeUnit.SECONDS);
        // The app's socket then connects to the local server under /ws.
        AppConfig.INSTANCE.setWs("ws://localhost:" + ws.getPort() + "/ws");
        // Robolectric runs no bound service by itself: the service is created and its binder handed to bindService.
        Application app = RuntimeEnvironment.getApplication();
        SocketClientService service = Robolectric.buildService(SocketClientService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, SocketClientService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketClientService.class), binder);
        // All three base URLs point at the stub, so every HTTP call the app makes lands in the
        // handler above.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() throws InterruptedException {
        // App-side teardown comes first: the socket service stops and IM logs out. The looper then
        // runs what they posted. Only after that do the servers stop and the saved settings get
        // restored.
        SocketBinder.Companion.getInstance().stopService(RuntimeEnvironment.getApplication());
        IMManager.INSTANCE.imLoginOut();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
        ws.stop(1000);
        AppConfig.INSTANCE.setWs(WS);
        LoginModule.INSTANCE.releaseLoginData();
        // Consent is reset so the next test starts as a first run.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
    }

    @Test
    public void bootstrapAfterConsentRestoresTheSessionAndKickOfflineLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        // A first run: no consent stored yet, a session cached from before.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
        UserUtils.INSTANCE.clearAll();
        LoginCacheUtils.INSTANCE.cacheToken("ctk");
        LoginCacheUtils.INSTANCE.cacheOldToken("cotk");
        LoginCacheUtils.INSTANCE.cacheUserAliasId("a5");
        // Without consent, initData must leave the cached token untouched in the session.
        App.getApplication().initData();
        assertNull("no consent yet: no session restored", UserUtils.INSTANCE.getToken());

        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        // With consent, the same call restores the cached token, and the cached alias id becomes
        // the self user id.
        App.getApplication().initData();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ctk", UserUtils.INSTANCE.getToken());
        assertEquals("a5", UserUtils.INSTANCE.getSelfUserId());

        // Home logs the restored session into IM; another device takes the account over once every screen is closed.
        IMManager.INSTANCE.imLogin("a5", IMUserSig.of("a5"));
        // Closing every activity checks that kick-offline still logs out and opens Home when no
        // screen is in front.
        ActivityManager.getInstance().finishAllActivity();
        shadowOf(Looper.getMainLooper()).idle();
        // This simulates the IM server reporting that the account was taken over by another
        // device.
        IMExchange.kickOffline();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UserUtils.INSTANCE.getToken());
        assertFalse(LoginModule.INSTANCE.isLogin());
        // The toast uses a custom layout, so its text is read from the view's textview rather than
        // from the toast itself.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.kotlin.net.R.id.textview);
        assertEquals("你的账号已在其他设备登录，当前设备退出登录", toast.getText().toString());
        // After the forced logout, the app starts HomeActivity.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void loginCachesTheSessionStartsTheSocketAndLogsIntoIm() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        App.getApplication().initData();
        // Login fetches the alias info over HTTP on another thread, so the account appears only
        // later.
        App.getApplication().login(new Gson().fromJson(ALIAS, UserAlias.class), "tk2", "otk2");
        // The loop polls up to 50 times, each a real 100 ms sleep plus 100 ms of looper time,
        // about 5 s in all, until the account is set.
        for (int i = 0; i < 50 && LoginModule.INSTANCE.currentAccount() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("tk2", LoginCacheUtils.INSTANCE.getCacheToken());
        assertEquals(IMUserSig.of("a2"), LoginCacheUtils.INSTANCE.getCacheIMSig());
        assertEquals("a2", LoginCacheUtils.INSTANCE.getCacheUserAliasId());
        assertEquals("a2", V2TIMManager.getInstance().getLoginUser());
        assertTrue(IMManager.INSTANCE.imStatusLogined());
        // The request list is the failure message, so a wrong path shows what was actually called.
        assertTrue(requests.toString(), requests.contains("GET /user/getUserAliasInfo"));
        assertEquals("Nova", LoginModule.INSTANCE.currentAccount().getName());

        // Four seconds of looper time are advanced so that delayed main-thread work runs before
        // the started service is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent socket = shadowOf(app).getNextStartedService();
        assertNotNull("no socket service", socket);
        assertEquals(SocketClientService.class.getName(), socket.getComponent().getClassName());
        // The socket is opened with the old token.
        assertEquals("open /ws?token=otk2", wsSaw.poll(10, TimeUnit.SECONDS));
    }
}
