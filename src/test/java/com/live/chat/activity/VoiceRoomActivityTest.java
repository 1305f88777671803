// Join a talent voice room (chat/voice/room: room/in, RTC join, IM join then room/info, a paid question, a gift; a refused entry; the room's image list).
package com.live.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.velnomex.pay.dialog.ChargeYLBDialog;
import cc.velnomex.kymeditation.Shots;
import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.net.Urls;
import com.live.chat.LiveService;
import com.live.chat.dialog.LiveAskAQuestionDialog;
import com.live.chat.dialog.LiveImgListDialog;
import com.message.im.IMManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.IMUserSig;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A local server answers the room, gift, question, payment and image endpoints; each test sets the
 * user data it needs, and the after step logs out of IM and clears it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceRoomActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Written by the test thread and read on the server's handler thread, hence volatile; only the
     * refused-entry test sets it, making room/in answer with code 1001.
     */
    private volatile boolean refuseEntry;
    /**
     * User JSON pieces reused in both the room/info answer and the IM join event; u5 matches the
     * self id the first test sets.
     */
    private static final String ME = "{\"userId\":\"u5\",\"nickName\":\"Ann\",\"identity\":4}";
    private static final String HOST = "{\"userId\":\"h1\",\"nickName\":\"Lin\",\"identity\":1}";

    @Before
    public void answerOnThisMachine() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The first matching suffix wins, so the refused room/in check stands before the
            // normal one; normal entry gives channel room42 and IM group g42, and the gift list
            // holds one gift Rose, product p1, priced 10.
            String answer = path.endsWith("room/in") && refuseEntry
                    ? "{\"code\":1001,\"message\":\"room closed\",\"domain\":\"\",\"data\":null}"
                    : path.endsWith("room/in")
                    ? "{\"code\":0,\"data\":{\"joinId\":5,\"token\":\"t\",\"channelName\":\"room42\",\"imGroupId\":\"g42\",\"isEnroll\":false}}"
                    : path.endsWith("gift/product/list")
                    ? "{\"code\":0,\"data\":[{\"_id\":\"1\",\"appItemKey\":\"gift\",\"description\":\"\",\"image\":\"\",\"name\":\"Rose\","
                      + "\"price\":10,\"productId\":\"p1\",\"skuId\":\"s1\",\"skuInfo\":{}}]}"
                    : path.endsWith("room/assistant/gift") ? "{\"code\":0,\"data\":true}"
                    : path.endsWith("room/info")
                    ? "{\"code\":0,\"data\":{\"notice\":\"\",\"assistant\":0,\"serviceAgreementUrl\":\"\",\"channelName\":\"room42\",\"roomId\":\"42\","
                      + "\"roomTitle\":\"Night talk\",\"speakStatusGlobal\":1,\"serviceStatus\":1,\"applyStatus\":1,\"privateStatus\":2,"
                      + "\"user\":" + ME + ",\"mikeAdmin\":" + HOST + ",\"backgroundImage\":\"\",\"seat\":8,\"imGroupId\":\"g42\",\"mikeList\":[],"
                      + "\"questionSkuId\":\"q1\",\"questionCount\":0,\"questionSkuInfo\":{\"skuId\":\"q1\",\"skuPrice\":100,\"skuCount\":1,"
                      + "\"productDetail\":{\"appKey\":\"yyf\",\"appItemKey\":\"question\",\"appName\":\"voice\",\"productId\":\"pq\",\"image\":\"\"}}}}"
                    : path.endsWith("room/question/verify") ? "{\"code\":0,\"data\":true}"
                    : path.endsWith("order/create") ? "{\"code\":0,\"data\":{\"orderId\":\"o1\",\"paidMoney\":100}}"
                    : path.endsWith("payment/create") ? "{\"code\":104,\"message\":\"not enough\",\"domain\":\"\",\"data\":null}"
                    : path.endsWith("room/images")
                    ? "{\"code\":0,\"data\":[{\"time\":90,\"images\":[{},{\"URL\":\"s1\"},{\"URL\":\"p1\",\"Width\":300,\"Height\":600}]},"
                      + "{\"time\":95,\"images\":[{},{\"URL\":\"s2\"},{\"URL\":\"p2\",\"Width\":600,\"Height\":300}]}]}"
                    : "{\"code\":0,\"data\":{}}";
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
        // The hybrid base is given without the trailing slash, unlike the other two bases.
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        server.stop(0);
        IMManager.INSTANCE.imLoginOut();
        // clearAll resets the token and self id that the tests set.
        UserUtils.INSTANCE.clearAll();
    }

    /**
     * Ten rounds of a 100 ms real sleep, letting the server thread answer, then draining the tasks
     * already due on the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * True once any recorded request begins with the given method and path prefix.
     */
    private boolean sent(String what) {
        for (String r : requests) if (r.startsWith(what)) return true;
        return false;
    }

    @Test
    public void aListenerJoinsAsksAndSendsAGift() throws InterruptedException {
        UserUtils.INSTANCE.setToken("token");
        UserUtils.INSTANCE.setSelfUserId("u5");
        IMManager.INSTANCE.imLogin("u5", IMUserSig.of("u5"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The service is only created; the bind intent is mapped to its binder so the room's
        // bindService call receives this instance.
        ServiceController<LiveService> service = Robolectric.buildService(LiveService.class).create();
        Intent bind = new Intent(app, LiveService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, LiveService.class), service.get().onBind(bind));

        Intent open = new Intent(app, VoiceRoomActivity.class).putExtra("roomId", "42");
        ActivityController<VoiceRoomActivity> controller = Robolectric.buildActivity(VoiceRoomActivity.class, open).setup();
        VoiceRoomActivity room = controller.get();
        // Polls up to 30 settles until room/in is sent, then one more settle so its answer is
        // handled; the room id 42 must appear in the recorded requests.
        for (int i = 0; i < 30 && !sent("POST /chat-room/room/in"); i++) settle();
        settle();
        assertTrue("not joined; requests: " + requests, sent("POST /chat-room/room/in") && requests.toString().contains("42"));
        assertTrue("the room closed", !room.isFinishing());

        // The room's IM group announces the listener's entry; the room then shows its info.
        String join = "{\"eventId\":1300,\"event\":{\"applyStatus\":1,\"channelName\":\"room42\",\"mikeAdmin\":" + HOST
                + ",\"mikeList\":[],\"roomId\":\"42\",\"roomTitle\":\"Night talk\",\"serviceAgreementUrl\":\"\",\"serviceStatus\":1,"
                + "\"speakStatusGlobal\":1,\"privateStatus\":2,\"user\":" + ME + "}}";
        // Event 1300 is sent to the logged-in user u5, so it arrives as an incoming room event;
        // the room is then expected to call room/info.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                join.getBytes(StandardCharsets.UTF_8)), "u5", null, 0, false, null, null);
        for (int i = 0; i < 30 && !sent("POST /chat-room/room/info"); i++) settle();
        settle();
        // The title comes from the room/info answer, so it shows that answer was applied.
        assertEquals("room info not shown; requests: " + requests, "Night talk",
                ((TextView) room.binding.getRoot().findViewById(com.live.chat.R.id.titleText)).getText().toString());
                Shots.save(room, "VoiceRoomActivityTest");

        // A listener asks the host a paid question; the coins don't cover it, so the top-up offer opens.
        room.binding.questionActionView.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("no question dialog", ask instanceof LiveAskAQuestionDialog);
        ((EditText) ask.findViewById(com.live.chat.R.id.askQuestionEt)).setText("How do I sleep?");
        ask.findViewById(com.live.chat.R.id.askQuestionBtn).performClick();
        // Verify, order and payment are expected in that order, so the wait polls for the payment
        // call; the order body must carry the question text.
        for (int i = 0; i < 30 && !sent("POST /payment/create"); i++) settle();
        settle();
        assertTrue("question not verified; requests: " + requests, sent("POST /chat-room/room/question/verify"));
        String order = null;
        for (String r : requests) if (r.startsWith("POST /order/create")) order = r;
        assertNotNull("no question order; requests: " + requests, order);
        assertTrue(order, order.contains("How do I sleep?"));
        assertTrue("no top-up offer", ShadowDialog.getLatestDialog() instanceof ChargeYLBDialog);
        // Both dialogs are dismissed so that the latest dialog after the gift click is the gift
        // list.
        ShadowDialog.getLatestDialog().dismiss();
        ask.dismiss();

        // The gift button is expected to load the list with a GET before showing it.
        room.binding.getRoot().findViewById(com.live.chat.R.id.lookerGiveGiftBtn).performClick();
        for (int i = 0; i < 30 && !sent("GET /chat-room/room/gift/product/list"); i++) settle();
        settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertNotNull("no gift list; requests: " + requests, gifts);
        assertTrue(gifts.isShowing());

        // Sending picks the only gift, so the request body must name product p1 and room 42.
        gifts.findViewById(com.live.chat.R.id.sendGiftBtn).performClick();
        for (int i = 0; i < 30 && !sent("POST /chat-room/room/assistant/gift"); i++) settle();
        settle();
        String gift = null;
        for (String r : requests) if (r.startsWith("POST /chat-room/room/assistant/gift")) gift = r;
        assertNotNull("no gift sent; requests: " + requests, gift);
        assertTrue(gift, gift.contains("p1") && gift.contains("42"));
        // The toast carries a custom view, so its text is read from the textview inside it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.kotlin.net.R.id.textview);
        assertEquals("赠送成功", toast.getText().toString());
        // The activity is taken through its full teardown before the service is destroyed, then
        // pending work is drained.
        controller.pause().stop().destroy();
        service.destroy();
        settle();
    }

    @Test
    public void aRefusedEntryStopsTheRoomService() throws InterruptedException {
        // The flag is set before the room is built so the very first room/in call is refused.
        refuseEntry = true;
        UserUtils.INSTANCE.setToken("token");
        Application app = RuntimeEnvironment.getApplication();
        // Same binding setup as the first test, but with no IM login or permission, since entry is
        // refused before either matters.
        ServiceController<LiveService> service = Robolectric.buildService(LiveService.class).create();
        Intent bind = new Intent(app, LiveService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, LiveService.class), service.get().onBind(bind));

        Intent open = new Intent(app, VoiceRoomActivity.class).putExtra("roomId", "42");
        ActivityController<VoiceRoomActivity> controller = Robolectric.buildActivity(VoiceRoomActivity.class, open).setup();
        // After the refusal the room should finish itself and stop the service, which Robolectric
        // records as a stopped service.
        for (int i = 0; i < 30 && !controller.get().isFinishing(); i++) settle();
        assertTrue("the room stayed open; requests: " + requests, controller.get().isFinishing());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull("the room service kept running", stopped);
        assertEquals(LiveService.class.getName(), stopped.getComponent().getClassName());
        controller.pause().stop().destroy();
        service.destroy();
        settle();
    }

    @Test
    public void aReusedImageRowTakesTheNextImagesShape() throws InterruptedException {
        UserUtils.INSTANCE.setToken("token");
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is built on a plain activity with room id 42; requestImgListAndShow fetches
        // room/images and shows the dialog once the answer arrives.
        LiveImgListDialog images = new LiveImgListDialog(room, "42");
        images.requestImgListAndShow();
        for (int i = 0; i < 30 && !images.isShowing(); i++) settle();
        assertTrue("the image list didn't open; requests: " + requests, images.isShowing());

        // A row that showed the portrait image is bound again to the landscape one.
        RecyclerView list = images.getBinding().liveImgRecy;
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound to position 0 and then to position 1, as RecyclerView does when it
        // reuses a row; after the second bind the image must have WRAP_CONTENT height and a width
        // of dp_40.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        ViewGroup.LayoutParams size = row.itemView.findViewById(com.live.chat.R.id.img).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, size.height);
        assertEquals(room.getResources().getDimensionPixelSize(com.live.chat.R.dimen.dp_40), size.width);
        images.dismiss();
        settle();
    }
}
