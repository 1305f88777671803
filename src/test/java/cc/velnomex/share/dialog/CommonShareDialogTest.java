package cc.velnomex.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.tab.MBTIActivity;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.velnomex.bridge.router.RouterUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.share.R;

/** Share content: the share sheet asks share/getPageInfo for the page's channels, shows just those, and shares through the one tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonShareDialogTest {
    /**
     * One "METHOD path" entry per request. The same index in posted holds that request's body.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<String> posted = new CopyOnWriteArrayList<>();
    /**
     * Only the first test creates this, hence the null check in stop().
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void showsThePagesChannelsAndSharesThroughOne() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same answer: a page whose channel list holds one wechat channel.
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":0,\"data\":{\"status\":1,\"directShare\":0,\"channelList\":[{\"type\":\"wechat\","
                    + "\"title\":\"Evening calm\",\"content\":\"ten minutes\",\"h5Url\":\"http://127.0.0.1/p\",\"h5ImageUrl\":\"\","
                    + "\"xcxImageUrl\":\"\",\"xcxUrl\":\"\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // try-with-resources closes the response stream, which ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The two strings are the current and target page ids, and are expected back in the
        // request body.
        CommonShareDialog dialog = new CommonShareDialog(host, "plan_detail", "plan_share", null);
        List<String> tapped = new ArrayList<>();
        // Records the name of each channel tapped.
        dialog.setOnClickShareListener(tapped::add);
        dialog.showPageShare();
        // Polls for up to about five seconds until the page info arrives and the dialog shows.
        for (int i = 0; i < 50 && !dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one request must have been made, a POST to share/getPageInfo.
        assertEquals("[POST /share/getPageInfo]", asked.toString());
        JSONObject sent = new JSONObject(posted.get(0));
        assertEquals("plan_detail", sent.getString("currentPageId"));
        assertEquals("plan_share", sent.getString("targetPageId"));
        assertTrue(dialog.isShowing());
        // With one channel in the answer, only the first slot is visible and the other two are
        // hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.shareItem1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.shareItem2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.shareItem3).getVisibility());
        Shots.save(dialog, "CommonShareDialogTest");

        dialog.findViewById(R.id.shareItem1).performClick();
        // Runs any work the click posted before checking the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[微信]", tapped.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theMbtiPagesShareIconOpensItsSheetAndSharesToWeChat() throws Exception {
        try (StandInRun run = new StandInRun("jobs/CommonShareDialog")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.installWeChat();
            // The stand-in's user who holds the personality type INFP (report 1971).
            run.logIn("13900000002");
            // Opens the MBTI page through its router path. follow() then takes the activity that
            // was started.
            RouterUtils.INSTANCE.route("moon/mbti/index");
            MBTIActivity mbti = run.follow(MBTIActivity.class);
            TextView name = mbti.findViewById(cc.velnomex.kymeditation.R.id.mbtiName);
            // Share is tapped only once the page has loaded the user's type.
            StandInRun.runUntil(() -> "INFP".contentEquals(name.getText()));
            mbti.findViewById(cc.velnomex.kymeditation.R.id.shareIcon).performClick();
            // Waits until the newest dialog is a showing CommonShareDialog.
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonShareDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(run.server.log.toString(), sheet instanceof CommonShareDialog && sheet.isShowing());
            // Here all three channel slots are visible, unlike the single channel in the first
            // test.
            for (int item : new int[]{R.id.shareItem1, R.id.shareItem2, R.id.shareItem3}) assertEquals(View.VISIBLE, sheet.findViewById(item).getVisibility());
            Shots.save(sheet, "CommonShareDialogTest-mbti");

            // 微信 hands WeChat the report's page, named by the report shown.
            sheet.findViewById(R.id.shareItem1).performClick();
            // The share goes out as an activity start aimed at WeChat's package. fromBundle
            // rebuilds the request from the intent's extras, so its title and page URL can be
            // checked.
            Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.fromBundle(toWeChat.getExtras());
            assertEquals("My personality report", req.message.title);
            assertEquals("https://app.example/exam/appHome?userExamId=1971", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertFalse(sheet.isShowing());

            // 生成图片 asks for the page's picture and shows the sheet again to share or save it.
            mbti.findViewById(cc.velnomex.kymeditation.R.id.shareIcon).performClick();
            // A second tap builds a new dialog, so the wait is for the newest dialog to differ
            // from the first sheet.
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
            Dialog image = ShadowDialog.getLatestDialog();
            image.findViewById(R.id.shareItem3).performClick();
            TextView save = image.findViewById(R.id.shareItem3).findViewById(R.id.shareChannelText);
            // After the picture arrives, the third slot's label changes to 保存图片.
            StandInRun.runUntil(() -> image.isShowing() && "保存图片".contentEquals(save.getText()));
            assertTrue(image.isShowing());
            assertEquals("保存图片", save.getText().toString());
            // The picture itself shows above the channels.
            ImageView shown = image.findViewById(R.id.shareImage);
            // Waits until the image has loaded and been laid out with a non-zero height.
            StandInRun.runUntil(() -> shown.getDrawable() != null && shown.getHeight() > 0);
            Shots.save(image, "CommonShareDialogTest-picture");
            assertTrue(shown.isShown() && shown.getDrawable() != null && shown.getHeight() > 0);

            // 微信 there hands WeChat the picture itself, fetched from the address the stand-in answered.
            image.findViewById(R.id.shareItem1).performClick();
            // peek leaves the intent in place, so the next line can still take it.
            StandInRun.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent picture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(run.server.log.toString(), picture != null && "com.tencent.mm".equals(picture.getComponent().getPackageName()));
            SendMessageToWX.Req sent = new SendMessageToWX.Req();
            sent.fromBundle(picture.getExtras());
            // The WeChat request carries the image as non-empty bytes rather than as a link.
            assertTrue(((WXImageObject) sent.message.mediaObject).imageData.length > 0);
        }
    }
}
