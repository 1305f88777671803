// Job 7: unbind the bound WeChat account; binding again needs WeChat, which this phone lacks.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdAccountBindActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] bytes = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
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
}
