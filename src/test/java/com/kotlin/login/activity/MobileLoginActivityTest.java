// WeChat login; an unbound WeChat account (error 13) binds a phone by SMS code and logs in.
package com.kotlin.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.Shots;
import com.app.component.constant.SpKeyConstant;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.R;
import com.kotlin.login.data.WechatUserInfoData;
import com.kotlin.login.otherlogin.WeChatLogin;
import com.kotlin.login.widget.MobileEditView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Covers WeChat login with an unbound account, and code login after a dismissed WeChat agreement
 * prompt. A local HttpServer answers each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MobileLoginActivityTest {
    /**
     * Alias returned by loginMobileWeChat inside userAliasList, and as bare data for paths not
     * matched below.
     */
    private static final String ALIAS = "{\"id\":\"a7\",\"userId\":\"u7\",\"name\":\"moon\",\"imSig\":\"sig\"}";
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Each test sets this to the stored key for its number before a code is requested, so stop()
     * clears that key.
     */
    private String lastMessageKey = "";

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer;
            // loginWeChat always fails with code 13 and null data, the unbound case that should
            // open phone binding.
            if (path.endsWith("/loginWeChat")) {
                answer = "{\"code\":13,\"message\":\"bind a phone\",\"domain\":\"\",\"data\":null}";
            } else {
                // loginMobileWeChat gets token "wtk" with the alias list,
                // sendMobileCodeWechatLogin gets isNewUser false, and anything else gets the bare
                // alias.
                String data = path.endsWith("/loginMobileWeChat")
                        ? "{\"token\":\"wtk\",\"oldToken\":\"otk\",\"userAliasList\":[" + ALIAS + "]}"
                        : path.endsWith("/sendMobileCodeWechatLogin") ? "{\"isNewUser\":false}" : ALIAS;
                answer = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + "}";
            }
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
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        App.getApplication().initData();
    }

    @After
    public void stop() {
        server.stop(0);
        // WeChatLogin, LoginModule and the shared store are process-wide, so their state is reset
        // to keep it from leaking into later tests.
        WeChatLogin.INSTANCE.setUserInfo(null);
        LoginModule.INSTANCE.releaseLoginData();
        // The code page's resend lock for the number, and the consent, stay in the shared store otherwise.
        SPUtils.INSTANCE.clear(lastMessageKey);
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
    }

    @Test
    public void unboundWechatBindsPhoneAndLogsIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        Shots.save(login, "MobileLoginActivityTest");
        // WeChat's user info has come back: WeChatLogin keeps it and tells its listeners.
        WechatUserInfoData info = new WechatUserInfoData("", "", "", "zh_CN", "Wei", "op1",
                Collections.emptyList(), "", "1", "un1");
        WeChatLogin.INSTANCE.setUserInfo(info);
        // The listener method is called directly with the same info that was just stored.
        login.onGetWechatUserInfoData(info);
        Intent bind = waitForActivity(app);
        assertTrue(requests.toString(), requests.get(0).startsWith("/user/loginWeChat "));
        // "op1" comes from the WeChat info passed in above.
        assertTrue(requests.get(0), requests.get(0).contains("op1"));
        assertNotNull("error 13 opens no phone binding", bind);
        // The Intent is resolved through the package manager rather than read from its component,
        // so the check holds however the Intent names its target.
        assertEquals(BindMobileActivity.class.getName(),
                app.getPackageManager().resolveActivity(bind, 0).activityInfo.name);

        BindMobileActivity bindPage = Robolectric.buildActivity(BindMobileActivity.class, bind).setup().get();
        ((EditText) bindPage.findViewById(R.id.mobileEdit)).setText("13800138000");
        // Key made of the last-message prefix, the view's country code text and the number. It is
        // recorded before the click, so stop() clears it even if a later step fails.
        lastMessageKey = SpKeyConstant.INSTANCE.getSP_KEY_LAST_MESSAGE()
                + ((MobileEditView) bindPage.findViewById(R.id.mobileView)).countryCodeText() + "13800138000";
        // Requesting the code calls sendMobileCodeWechatLogin, and its reply opens the code page.
        bindPage.findViewById(R.id.obtainMobileCode).performClick();
        Intent code = waitForActivity(app);
        assertTrue(requests.toString(), requests.get(1).startsWith("/user/sendMobileCodeWechatLogin "));
        assertNotNull("no code page after the code was sent", code);

        MessageCodeCheckedActivity codePage = Robolectric.buildActivity(MessageCodeCheckedActivity.class, code).setup().get();
        ((VerifyCodeView) codePage.findViewById(R.id.vertifyCodeView)).getEditText().setText("5678");
        // Waits for both a third request and the stored token. The token is set only after the
        // reply is handled, which comes after the request is recorded.
        for (int i = 0; i < 50 && (requests.size() < 3 || !"wtk".equals(UserUtils.INSTANCE.getToken())); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(requests.toString(), requests.get(2).startsWith("/user/loginMobileWeChat "));
        assertTrue(requests.get(2), requests.get(2).contains("\"code\":\"5678\""));
        // "un1" is the unionid from the WeChat info, carried through binding to the final login.
        assertTrue(requests.get(2), requests.get(2).contains("\"unionid\":\"un1\""));
        assertEquals("wtk", UserUtils.INSTANCE.getToken());
        assertEquals("a7", LoginModule.INSTANCE.getMUserAliasId());
    }

    /**
     * After the user closes WeChat's agreement prompt and confirms agreement for code login, only
     * the SMS code request goes out.
     */
    @Test
    public void agreeingForCodeLoginAfterTheWechatPromptSendsTheCode() throws InterruptedException {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        // The agreement is not ticked: WeChat asks for it first, and the user closes the prompt.
        login.findViewById(R.id.weChatLogin).performClick();
        // Closes the agreement prompt that the WeChat button opened while the box was unticked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dissmissBtn).performClick();
        ((EditText) login.findViewById(R.id.mobileEdit)).setText("13900139000");
        lastMessageKey = SpKeyConstant.INSTANCE.getSP_KEY_LAST_MESSAGE()
                + ((MobileEditView) login.findViewById(R.id.mobileView)).countryCodeText() + "13900139000";
        login.findViewById(R.id.checkAndLoginBtn).performClick();
        // Idles so the prompt opened by the login button is showing before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        for (int i = 0; i < 50 && requests.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one request, so closing the WeChat prompt left no WeChat call to be sent after
        // confirming.
        assertEquals(requests.toString(), 1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/user/sendMobileCodeLogin "));
    }

    /**
     * Returns null if no activity starts within 50 rounds of 100 ms sleep plus 100 ms of looper
     * time. The callers assert non-null with a message.
     */
    private static Intent waitForActivity(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }
}
