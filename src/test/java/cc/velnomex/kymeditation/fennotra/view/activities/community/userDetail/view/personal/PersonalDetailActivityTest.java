// Job 75: view a counsellor profile (route user/detail, getUserAliasInfo, community/user/home, counselling/doctor/details).
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalnotra.kotlin.utils.SPConstants;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.caches.UserCache;

@RunWith(RobolectricTestRunner.class)
public class PersonalDetailActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void answerOnThisMachine() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + "?" + exchange.getRequestURI().getRawQuery());
            String data = path.endsWith("getUserAliasInfo")
                    ? "{\"id\":\"d7\",\"nickName\":\"Dr Lin\",\"identityTags\":[\"liaoyushi\"]}"
                    : path.endsWith("user/home")
                    ? "{\"id\":7,\"nickname\":\"Dr Lin\",\"signature\":\"I listen\",\"fans_count\":3,\"zan_count\":4,\"status\":1}"
                    : path.endsWith("doctor/details")
                    ? "{\"doctorId\":\"7\",\"userAliasId\":\"d7\",\"sign\":\"I listen\",\"serviceCount\":12,\"doctorServiceStatus\":1,"
                      + "\"characteristic\":[\"calm\"],\"powers\":[\"call\"],\"tag\":[{\"id\":\"1\",\"title\":\"sleep\"}],"
                      + "\"userAliasCounsellingData\":{\"nickName\":\"Dr Lin\",\"avatar\":\"\"},\"accountType\":0,\"workStatus\":1}"
                    : "null";
            byte[] bytes = ("{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":" + data + ",\"result\":" + data + "}")
                    .getBytes(StandardCharsets.UTF_8);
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
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() throws ReflectiveOperationException {
        server.stop(0);
        UserCache.getInstance().logout();
        SPUtils.INSTANCE.clear("user_id");
        SPUtils.INSTANCE.clear(SPConstants.CACHE_USER_JSON + 5);
        LoginModule.INSTANCE.releaseLoginData();
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCounsellorsProfileShowsTheDoctorCard() throws InterruptedException {
        LoginCacheUtils.INSTANCE.cacheUserAliasId("5");
        PubUser me = new PubUser();
        me.setId(5);
        UserCache.getInstance().cacheLoginUser(me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailActivity.class).putExtra("id", "d7");
        ActivityController<PersonalDetailActivity> controller = Robolectric.buildActivity(PersonalDetailActivity.class, open).setup();
        PersonalDetailActivity page = controller.get();
        for (int i = 0; i < 40 && !requests.toString().contains("doctor/details"); i++) settle();
        settle();
        assertTrue("no doctor details; requests: " + requests, requests.toString().contains("/counselling/doctor/details?doctorAliasId=d7"));
        View card = page.findViewById(R.id.userDetailSubHeaderDoctorCard);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("擅长领域：sleep", ((TextView) card.findViewById(R.id.tvGoodAt)).getText().toString());
        controller.pause().stop().destroy();
        settle();
    }
}
