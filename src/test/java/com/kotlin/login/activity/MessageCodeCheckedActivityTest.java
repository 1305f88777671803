// Log in with phone number and SMS code (the code page sends the code, the session starts on the alias).
package com.kotlin.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.Shots;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.R;
import com.kotlin.login.api.HttpSendMsgApiImpl;
import com.kotlin.login.data.WechatUserInfoData;
import com.kotlin.login.otherlogin.WeChatLogin;
import com.kotlin.login.widget.VerifyCodeView;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives the code-entry page opened through LoginModule, for plain login and for binding after
 * WeChat, against a local HttpServer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCodeCheckedActivityTest {
    /**
     * Alias object returned as data for every path except loginMobile, which wraps it in
     * userAliasList next to token "tk".
     */
    private static final String ALIAS = "{\"id\":\"a1\",\"userId\":\"u1\",\"name\":\"moon\",\"imSig\":\"sig\"}";
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String path = exchange.getRequestURI().getPath();
            // The body is kept with the path so assertions can look for the code, mobile and
            // profile fields.
            requests.add(path + " " + body.toString(StandardCharsets.UTF_8));
            // loginMobile gets token, oldToken and a one-alias list. Any other path gets the bare
            // alias.
            String data = path.endsWith("/loginMobile")
                    ? "{\"token\":\"tk\",\"oldToken\":\"otk\",\"userAliasList\":[" + ALIAS + "]}"
                    : ALIAS;
            byte[] answer = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
        // The user has agreed on the agreement screen, as AgreeAct records it.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        // The agreement flag is written before initData is called, so initData runs with it
        // already stored.
        App.getApplication().initData();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void codeLogsInOnTheAlias() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Routing goes through LoginModule instead of building the Intent here, so the extras come
        // from the real route. Type.login selects the login flow.
        LoginModule.INSTANCE.toMessageInfoPage("+86", "13800138000", HttpSendMsgApiImpl.Type.login);
        Intent route = shadowOf(app).getNextStartedActivity();
        assertNotNull(route);
        MessageCodeCheckedActivity page = Robolectric.buildActivity(MessageCodeCheckedActivity.class, route).setup().get();
        // This page shows the number unmasked: country code, a space, then the number.
        assertEquals("+86 13800138000", ((TextView) page.findViewById(R.id.mobilePhoneText)).getText().toString());
        Shots.save(page, "MessageCodeCheckedActivityTest");

        ((VerifyCodeView) page.findViewById(R.id.vertifyCodeView)).getEditText().setText("1234");
        // Waits for two requests. Only the first, loginMobile carrying the typed code and the
        // mobile, is asserted.
        for (int i = 0; i < 50 && requests.size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(requests.toString(), requests.get(0).startsWith("/user/loginMobile "));
        assertTrue(requests.get(0), requests.get(0).contains("\"code\":\"1234\""));
        assertTrue(requests.get(0), requests.get(0).contains("\"mobile\":\"13800138000\""));
        // The token comes from the loginMobile reply. The alias id "a1" is the first and only
        // entry of userAliasList.
        assertEquals("tk", UserUtils.INSTANCE.getToken());
        assertEquals("a1", LoginModule.INSTANCE.getMUserAliasId());
        assertTrue(LoginModule.INSTANCE.isLogin());
    }

    @Test
    public void bindCodeSendsTheWechatProfile() throws InterruptedException {
        WeChatLogin.INSTANCE.setUserInfo(new WechatUserInfoData("", "", "http://img/a.png", "", "moon",
                "o1", Collections.emptyList(), "", "1", "u1"));
        // Type.bindMobile leads the typed code to loginMobileWeChat rather than loginMobile.
        LoginModule.INSTANCE.toMessageInfoPage("+86", "13800138000", HttpSendMsgApiImpl.Type.bindMobile);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MessageCodeCheckedActivity page = Robolectric.buildActivity(MessageCodeCheckedActivity.class, route).setup().get();

        ((VerifyCodeView) page.findViewById(R.id.vertifyCodeView)).getEditText().setText("1234");
        // Waits for that path, not a request count, because it need not be the first request sent.
        for (int i = 0; i < 50 && requests.stream().noneMatch(r -> r.startsWith("/user/loginMobileWeChat ")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Falls back to the whole request list, so a failure shows every call that was made.
        String login = requests.stream().filter(r -> r.startsWith("/user/loginMobileWeChat ")).findFirst().orElse(requests.toString());
        assertTrue(login, login.contains("\"nickname\":\"moon\""));
        assertTrue(login, login.contains("\"avatar\":\"http://img/a.png\""));
    }
}
