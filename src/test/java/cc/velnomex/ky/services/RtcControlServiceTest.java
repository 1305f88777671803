// Tea party RTC service: started and bound as the tea party screen does, it joins the party's voice channel through the engine and leaves it when destroyed.
package cc.velnomex.ky.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import cc.solririo.kymeditation.EngineWorkThread;
import cc.solririo.kymeditation.control.RTCEventHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.ChatServiceConnection;

import io.agora.rtc2.IRtcEngineEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the service as the tea party screen would and waits for its engine. It adds a handler
 * that records joins, binds through ChatServiceConnection and joins a channel. It then checks that
 * destroying the service ends the engine thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcControlServiceTest {
    /**
     * Join callbacks arrive from the engine's side while the test thread reads, so entries go into
     * a CopyOnWriteArrayList as "channel uid".
     */
    private final List<String> joins = new CopyOnWriteArrayList<>();

    /**
     * Up to 50 rounds: sleeps 100 ms of real time, then moves the main looper's clock on by 100
     * ms, since the engine works on its own thread and posts back. It returns quietly on timeout,
     * so callers assert afterwards.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void joinsThePartyChannelAndLeavesOnDestroy() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RtcControlService.class);
        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<RtcControlService> controller = Robolectric.buildService(RtcControlService.class, intent).create().startCommand(0, 1);
        RtcControlService service = controller.get();
        waitFor(() -> service.isRtcInitSuccess);
        assertTrue("the RTC engine did not start", service.isRtcInitSuccess);
        EngineWorkThread engine = service.getRtcEngine();
        // The handler is added after init succeeds and before the join, so it sees the join
        // callback; only onJoinChannelSuccess records anything.
        engine.getCallback().addEventHandler(new RTCEventHandler() {
            @Override public void onExtraCallback(int type, Object... data) { }
            @Override public void onNetworkQuality(int user, int tx, int rx) { }
            @Override public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int tot) { }
            @Override public void onJoinChannelSuccess(String channel, int uid, int elapsed) { joins.add(channel + " " + uid); }
            @Override public void onUserJoined(int user, int elapsed) { }
            @Override public void onUserOffline(int user, int reason) { }
        });

        ChatServiceConnection connection = new ChatServiceConnection();
        // The connection gets the service's own binder from onBind, as the system would pass it on
        // a bind.
        connection.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), RtcControlService.class),
                controller.get().onBind(intent));
        assertEquals(service, connection.getChatService());
        // Channel "party9" with uid 7 is what the recorded join must show, as "party9 7".
        connection.joinRtcRoom("rtc-token", "party9", 7, true);
        waitFor(() -> !joins.isEmpty());

        assertEquals("[party9 7]", joins.toString());
        // The service's own handler turns the speaker on once the channel is joined.
        assertTrue(engine.isSpeakerphoneEnabled());

        // destroy() should stop the engine thread; join waits for it up to 5000 ms before isAlive
        // is checked.
        controller.destroy();
        engine.join(5000);
        assertFalse("the engine thread still runs", engine.isAlive());
        // Runs whatever the shutdown posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
