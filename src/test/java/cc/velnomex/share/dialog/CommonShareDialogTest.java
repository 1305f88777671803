package cc.velnomex.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.share.R;

/** Job 98 (share content): the share sheet asks share/getPageInfo for the page's channels, shows just those, and shares through the one tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonShareDialogTest {
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void showsThePagesChannelsAndSharesThroughOne() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":0,\"data\":{\"status\":1,\"directShare\":0,\"channelList\":[{\"type\":\"wechat\","
                    + "\"title\":\"Evening calm\",\"content\":\"ten minutes\",\"h5Url\":\"http://127.0.0.1/p\",\"h5ImageUrl\":\"\","
                    + "\"xcxImageUrl\":\"\",\"xcxUrl\":\"\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonShareDialog dialog = new CommonShareDialog(host, "plan_detail", "plan_share", null);
        List<String> tapped = new ArrayList<>();
        dialog.setOnClickShareListener(tapped::add);
        dialog.showPageShare();
        for (int i = 0; i < 50 && !dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("[POST /share/getPageInfo]", asked.toString());
        JSONObject sent = new JSONObject(posted.get(0));
        assertEquals("plan_detail", sent.getString("currentPageId"));
        assertEquals("plan_share", sent.getString("targetPageId"));
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.shareItem1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.shareItem2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.shareItem3).getVisibility());
        Shots.save(dialog, "CommonShareDialogTest");

        dialog.findViewById(R.id.shareItem1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[微信]", tapped.toString());
        assertFalse(dialog.isShowing());
    }
}
