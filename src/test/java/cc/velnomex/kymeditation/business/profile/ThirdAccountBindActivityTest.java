// Unbind the bound WeChat account; binding again needs WeChat, which this phone lacks; with WeChat on the
// phone, the user WeChat sends back is bound (user/bindWechat).
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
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
    private HttpServer server;
    /**
     * Method and path of each request; bodies holds the matching body at the same index, and both
     * are appended on the server thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    /**
     * One handler serves every path. The access_token, refresh_token and userinfo paths get
     * WeChat-style JSON, and any other path gets the app's envelope with code 0 and null data. All
     * three Urls bases point here.
     */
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
            // Encoded once so the length passed to sendResponseHeaders counts bytes rather than
            // characters.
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

    /**
     * Puts a plain OkHttpClient back on OkGo's shared instance, undoing the redirecting client the
     * second test installs, because that instance outlives the test.
     */
    @After
    public void stop() {
        server.stop(0);
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
    }

    @Test
    public void unbindsWechatAndCannotBindWithoutWechat() throws InterruptedException {
        // The WECHAT extra set to true makes the page open as already bound, which the next
        // assertion checks through the label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdAccountBindActivity.class)
                .putExtra("WECHAT", true);
        ThirdAccountBindActivity page = Robolectric.buildActivity(ThirdAccountBindActivity.class, intent).setup().get();
        TextView state = page.findViewById(R.id.tv_wechat_bind);
        assertEquals("已绑定", state.getText().toString());
        Shots.save(page, "ThirdAccountBindActivityTest");

        // Clicking the row of a bound account opens a confirmation dialog; its right button
        // confirms the unbind.
        page.findViewById(R.id.layer).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.kotlin.ui.R.id.rightBtn).performClick();
        // Polls for about five seconds, advancing the paused main looper between real sleeps,
        // until the dialog closes after the unbind answer.
        for (int i = 0; i < 50 && confirm.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one request, a POST to /user/untieWeChat, and the label then changes to the
        // unbound text.
        assertEquals(List.of("POST /user/untieWeChat"), requests);
        assertEquals("去绑定", state.getText().toString());

        // Now unbound, the same click tries to bind; with no WeChat on the phone it only shows a
        // toast and sends no request, so the count stays at one.
        page.findViewById(R.id.layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests.size());
        // The unbind confirmation is not shown again by the second click.
        assertTrue(!confirm.isShowing());
    }

    @Test
    public void theUserWechatSendsBackIsBound() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int port = server.getAddress().getPort();
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme("http").host("127.0.0.1").port(port).build()).build())).build());
        // Done before the click, which otherwise only shows the not-installed toast seen in the
        // first test.
        StandInRun.installWeChat();

        ThirdAccountBindActivity page = Robolectric.buildActivity(ThirdAccountBindActivity.class).setup().get();
        // The click sends the authorization request; WeChat's answer is built by hand below.
        page.findViewById(R.id.layer).performClick();
        // WeChat asks the user and answers through the app's WeChat entry with an authorization code.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The app exchanges this code at /sns/oauth2/access_token, the first request expected.
        resp.code = "c1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The Args address the app's WXEntryActivity with the sendresp content, so send starts
        // that activity carrying the bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        MMessageActV2.send(app, args);
        Intent entry;
        // Other activities may have been started first, so intents are popped until one names
        // WXEntryActivity or none are left.
        do {
            entry = shadowOf(app).getNextStartedActivity();
        } while (entry != null && !WXEntryActivity.class.getName().equals(entry.getComponent().getClassName()));
        // Building the entry activity hands it the response, and the requests checked below follow
        // from there.
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();

        TextView state = page.findViewById(R.id.tv_wechat_bind);
        // Runs until the label reads the bound text, which comes only after the bind answer.
        JobServer.runUntil(() -> "已绑定".contentEquals(state.getText()));
        // The order is fixed: code for token, token refresh, user info, and then the bind POST.
        assertEquals(List.of("GET /sns/oauth2/access_token", "GET /sns/oauth2/refresh_token", "GET /sns/userinfo",
                "POST /user/bindWechat"), requests);
        // The fourth body, the bind POST, must carry the openid op1 and unionid un1 from the
        // WeChat answers; the body itself is the failure message.
        assertTrue(bodies.get(3), bodies.get(3).contains("op1") && bodies.get(3).contains("un1"));
        assertEquals("已绑定", state.getText().toString());
    }
}
