// Consult voice-call manager: a call applied for through IM rings on the counsellor's side, is answered through counselling/call/reply, and the logout hangs it up and reports why; a call closed while its screen is open closes the screen and the next call rings.
package com.velnomex.kyconsult.module.chat.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.net.Urls;
import com.live.chat.ICallProvider;
import com.message.im.IMManager;
import com.message.im.enums.IMMsgType;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.IMUserSig;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.velnomex.kyconsult.api.HttpFeedbackApi;
import com.velnomex.kyconsult.module.chat.activity.ConsultVoiceCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Robolectric test of the voice-call manager on the counsellor's side, fed by IM custom messages
 * and by a local HTTP server that records each request and gives every path one fixed success
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
public class IVoiceCallManagerTest {
    /**
     * Created and started in serve and stopped in stop, so each test gets its own server on a port
     * chosen at bind time.
     */
    private HttpServer server;
    /**
     * Paths of the requests in arrival order; a copy-on-write list because the server's handler
     * thread appends while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Request bodies; each handler call adds one body and then one path, so
     * bodies.get(requests.indexOf(path)) finds the body sent to that path.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" catches every path, so the manager's calls to any endpoint land here.
        server.createContext("/", exchange -> {
            // The body is read before replying; a request with no body records an empty string.
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            requests.add(exchange.getRequestURI().getPath());
            // The same answer serves every endpoint: it carries both a status/result shape and a
            // code/data shape, and the data holds the channel name call-c1 that the answer test
            // later expects from getMAgora.
            byte[] answer = ("{\"status\":\"success\",\"result\":{},\"code\":0,\"message\":\"\",\"domain\":\"\","
                    + "\"data\":{\"callId\":\"c1\",\"status\":1,\"argo\":{\"channel_name\":\"call-c1\",\"token\":\"rtc\",\"join_id\":\"5\"}}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is given up front, so the response goes out with a fixed Content-Length.
            exchange.sendResponseHeaders(200, answer.length);
            // Closing the response stream completes the exchange; without it the client would wait
            // for the rest of the body.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The bells are short sounds from res/raw.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The URL is built from the port actually bound, since it is only known after create.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All three base URLs point here, so the reply, close and feedback endpoints the manager
        // uses are all recorded.
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        // The manager comes from getInstance and outlives one test, so any call left over is hung
        // up here with LOG_OUT and no close request before the next test starts.
        IVoiceCallManager.Companion.getInstance().hangUp(HttpFeedbackApi.CallCloseReason.LOG_OUT, false);
        // IM and login data are released so the next test's login starts from nothing.
        IMManager.INSTANCE.imLoginOut();
        LoginModule.INSTANCE.releaseLoginData();
        // Two seconds of main-looper time let the work posted by the hang-up and logout run before
        // the server goes away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.stop(0);
    }

    /**
     * Polls up to 50 rounds, sleeping 100 ms of real time for the server thread and advancing the
     * main looper 100 ms; after about 5 s it returns quietly and the asserts that follow report
     * the failure.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Wraps an event in the {eventId, event} envelope and sends it to "d1", the same id each test
     * logs into IM with; the tests rely on this reaching the manager as an incoming message.
     */
    private static void receive(IMMsgType type, String event) {
        // The event is spliced in as raw JSON, not quoted, so callers pass an object literal.
        String json = "{\"eventId\":" + type.getValue() + ",\"event\":" + event + "}";
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, "d1", null, 0, false, null, null);
        // Idling delivers the IM callbacks that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callClosedOnItsScreenClosesTheScreenAndTheNextCallRings() throws Exception {
        IVoiceCallManager manager = IVoiceCallManager.Companion.getInstance();
        UserUtils.INSTANCE.setToken("tk");
        LoginModule.INSTANCE.setMIsConsult(true);
        // The IM login is needed before any receive, or the custom messages have no logged-in
        // listener to reach.
        IMManager.INSTANCE.imLogin("d1", IMUserSig.of("d1"));
        shadowOf(Looper.getMainLooper()).idle();
        String user = "\"user\":{\"aliasId\":\"u9\",\"nickName\":\"Ann\",\"avatar\":\"\"}";
        receive(IMMsgType.VOICE_CALL_APPLY, "{\"callId\":\"c7\"," + user + "}");
        // The call screen is built only after the manager has taken call c7, so it opens on a live
        // call.
        ConsultVoiceCallActivity screen = Robolectric.buildActivity(ConsultVoiceCallActivity.class).setup().get();

        // The caller hangs up: the screen lets go of the manager as it is told, and closes.
        receive(IMMsgType.VOICE_CALL_CLOSE, "{\"callId\":\"c7\"}");
        // The close arrives while the screen is open; the screen must finish, and the manager must
        // clear both its call and the shared calling flag.
        assertTrue(screen.isFinishing());
        assertNull(manager.getMCall());
        assertFalse(ICallProvider.INSTANCE.getMIsCalling());

        // A second apply succeeds only if the first call was released; a leftover mCall or calling
        // flag would leave getMCall null or still c7.
        receive(IMMsgType.VOICE_CALL_APPLY, "{\"callId\":\"c8\"," + user + "}");
        assertNotNull("the next call was refused", manager.getMCall());
        assertEquals("c8", manager.getMCall().getCallId());
    }

    @Test
    public void appliedCallRingsIsAnsweredAndHungUpOnLogout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        IVoiceCallManager manager = IVoiceCallManager.Companion.getInstance();
        // A counsellor is logged in, to IM as well.
        UserUtils.INSTANCE.setToken("tk");
        LoginModule.INSTANCE.setMIsConsult(true);
        IMManager.INSTANCE.imLogin("d1", IMUserSig.of("d1"));
        shadowOf(Looper.getMainLooper()).idle();

        // The same envelope that receive builds, written out by hand.
        String apply = "{\"eventId\":" + IMMsgType.VOICE_CALL_APPLY.getValue()
                + ",\"event\":{\"callId\":\"c1\",\"user\":{\"aliasId\":\"u9\",\"nickName\":\"Ann\",\"avatar\":\"\"}}}";
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(apply.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, "d1", null, 0, false, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("the applied call was not taken", manager.getMCall());
        assertEquals("c1", manager.getMCall().getCallId());
        assertTrue(ICallProvider.INSTANCE.getMIsCalling());
        assertEquals("u9", manager.getMTargetUser().getAliasId());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Ringing is checked through the shadow vibrator, since there is no sound output to
        // observe.
        assertTrue("no ringing vibration", shadowOf(vibrator).isVibrating());

        // The answer posts to the server on another thread, so the state change is waited for, not
        // expected at once.
        manager.answer();
        waitFor(() -> manager.getMCall().getCallState() == IMMsgType.VOICE_CALL_REPLY);
        assertTrue(requests.toString(), requests.contains("/counselling/call/reply"));
        // The reply request must name the call it answers, c1.
        assertTrue(bodies.get(requests.indexOf("/counselling/call/reply")).contains("c1"));
        assertEquals(IMMsgType.VOICE_CALL_REPLY, manager.getMCall().getCallState());
        assertEquals("call-c1", manager.getMAgora().getChannel_name());
        assertFalse("still ringing after the answer", shadowOf(vibrator).isVibrating());

        // The logout hangs up without a close request, and reports the reason.
        manager.hangUp(HttpFeedbackApi.CallCloseReason.LOG_OUT, false);
        waitFor(() -> requests.contains("/community/user/feedback"));
        assertNull(manager.getMCall());
        assertFalse(ICallProvider.INSTANCE.getMIsCalling());
        assertFalse("a close request for a logout", requests.contains("/counselling/call/close"));
        // The feedback body must carry both the reason and the call id.
        String feedback = bodies.get(requests.indexOf("/community/user/feedback"));
        assertTrue(feedback, feedback.contains("LOG_OUT") && feedback.contains("c1"));
    }
}
