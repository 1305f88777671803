// Job 7: unbind the bound WeChat account; binding again needs WeChat, which this phone lacks; with WeChat on the
// phone, the user WeChat sends back is bound (user/bindWechat).
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.wxapi.WXEntryActivity;
import com.kotlin.net.Urls;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import cc.velnomex.kymeditation.Shots;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdAccountBindActivityTest {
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
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // WeChat's own API (the test's client sends its host here) answers the code, the token and the user.
            String answer = path.endsWith("/sns/oauth2/access_token")
                    ? "{\"access_token\":\"at\",\"expires_in\":7200,\"openid\":\"op1\",\"refresh_token\":\"rt\",\"scope\":\"snsapi_userinfo\",\"unionid\":\"un1\"}"
                    : path.endsWith("/sns/oauth2/refresh_token") ? "{\"access_token\":\"at2\",\"openid\":\"op1\"}"
                    : path.endsWith("/sns/userinfo") ? "{\"openid\":\"op1\",\"unionid\":\"un1\",\"nickname\":\"Wei\",\"sex\":\"1\","
                    + "\"city\":\"\",\"country\":\"\",\"province\":\"\",\"language\":\"zh_CN\",\"headimgurl\":\"\",\"privilege\":[]}"
                    : "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":null}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
    }

    @Test
    public void unbindsWechatAndCannotBindWithoutWechat() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdAccountBindActivity.class)
                .putExtra("WECHAT", true);
        ThirdAccountBindActivity page = Robolectric.buildActivity(ThirdAccountBindActivity.class, intent).setup().get();
        TextView state = page.findViewById(R.id.tv_wechat_bind);
        assertEquals("已绑定", state.getText().toString());
        Shots.save(page, "ThirdAccountBindActivityTest");

        page.findViewById(R.id.layer).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.kotlin.ui.R.id.rightBtn).performClick();
        for (int i = 0; i < 50 && confirm.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(List.of("POST /user/untieWeChat"), requests);
        assertEquals("去绑定", state.getText().toString());

        page.findViewById(R.id.layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests.size());
        assertTrue(!confirm.isShowing());
    }

    @Test
    public void theUserWechatSendsBackIsBound() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int port = server.getAddress().getPort();
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme("http").host("127.0.0.1").port(port).build()).build())).build());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(wechat);

        ThirdAccountBindActivity page = Robolectric.buildActivity(ThirdAccountBindActivity.class).setup().get();
        page.findViewById(R.id.layer).performClick();
        // WeChat asks the user and answers through the app's WeChat entry with an authorization code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        MMessageActV2.send(app, args);
        Intent entry;
        do {
            entry = shadowOf(app).getNextStartedActivity();
        } while (entry != null && !WXEntryActivity.class.getName().equals(entry.getComponent().getClassName()));
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();

        TextView state = page.findViewById(R.id.tv_wechat_bind);
        JobServer.runUntil(() -> "已绑定".contentEquals(state.getText()));
        assertEquals(List.of("GET /sns/oauth2/access_token", "GET /sns/oauth2/refresh_token", "GET /sns/userinfo",
                "POST /user/bindWechat"), requests);
        assertTrue(bodies.get(3), bodies.get(3).contains("op1") && bodies.get(3).contains("un1"));
        assertEquals("已绑定", state.getText().toString());
    }
}
