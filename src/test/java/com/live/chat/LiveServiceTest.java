// Voice room live service: a room's IM join event becomes its chat lines, the room's voice channel reports while joined, and the logout broadcast stops the service, which leaves the channel.
package com.live.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cc.solririo.kymeditation.util.AgoraCallBack;
import cc.solririo.kymeditation.util.AgoraLiveManager;
import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.login.LoginModule;
import com.live.chat.enum_.ChatMsgType;
import com.live.chat.enum_.Events;
import com.message.im.IMManager;
import com.tencent.imsdk.v2.IMUserSig;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.agora.rtc2.IRtcEngineEventHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {
    /**
     * Raised only by the callback below, so a rising count shows volume reports arriving, which
     * the test reads as being in the channel.
     */
    private int volumeReports;
    /**
     * Only onAudioVolumeIndication does anything; every other callback is left empty.
     */
    private final AgoraCallBack volumes = new AgoraCallBack() {
        @Override public void onUserJoined(int uid, int elapsed) { }
        @Override public void onUserOffline(int uid, int reason) { }
        @Override public void onConnectionLost() { }
        @Override public void onNetworkQuality(int uid, int txQuality, int rxQuality) { }
        @Override public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) { volumeReports++; }
        @Override public void onUserEnableLocalVideo(int uid, boolean enabled) { }
    };

    @After
    public void stop() {
        // The voice manager is a shared singleton, so the callback is removed before leaving the
        // channel; IM logout, login release and draining the looper then let queued work finish
        // before the next test.
        AgoraLiveManager.INSTANCE.removeAgoraCallBack(volumes);
        AgoraLiveManager.INSTANCE.leaveChannel();
        IMManager.INSTANCE.imLoginOut();
        LoginModule.INSTANCE.releaseLoginData();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roomEventsBecomeChatLinesAndLogoutStopsTheRoom() {
        Application app = RuntimeEnvironment.getApplication();
        // The token and self id u1 are set before the IM login and match the user in the join
        // event below.
        UserUtils.INSTANCE.setToken("tk");
        UserUtils.INSTANCE.setSelfUserId("u1");
        IMManager.INSTANCE.imLogin("u1", IMUserSig.of("u1"));
        // The service is only created, not started; onBind is called directly and the binder cast
        // to LiveServiceBinder to reach the live instance.
        ServiceController<LiveService> controller = Robolectric.buildService(LiveService.class, new Intent(app, LiveService.class)).create();
        LiveService service = ((LiveServiceBinder) controller.get().onBind(new Intent(app, LiveService.class))).getService();
        // The callback is registered before joining so the first reports from room5 are counted;
        // room5 matches the join event's channelName.
        AgoraLiveManager.INSTANCE.addAgoraCallBack(volumes);
        AgoraLiveManager.INSTANCE.joinYYFRoom(app, "rtc-token", "room5", 9, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The eventId comes from Events.JOIN, and the event carries a welcome text and the joining
        // user Ann.
        String join = "{\"eventId\":" + Events.JOIN.getValue() + ",\"event\":{\"roomId\":\"r5\",\"channelName\":\"room5\","
                + "\"mikeAdmin\":{\"userId\":\"h1\",\"nickName\":\"Host\",\"identity\":1},\"mikeList\":[],\"roomTitle\":\"Evening\","
                + "\"speakStatusGlobal\":1,\"privateStatus\":2,\"welcomeContent\":\"Welcome in\","
                + "\"user\":{\"userId\":\"u1\",\"nickName\":\"Ann\",\"avatar\":\"\",\"identity\":4,\"speakStatus\":2}}}";
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(join.getBytes(StandardCharsets.UTF_8));
        // The message is sent to u1, the logged-in IM user, so it comes back as an incoming room
        // event.
        V2TIMManager.getMessageManager().sendMessage(msg, "u1", null, 0, false, null, null);
        // Advancing the looper clock by 5 seconds gives timed work and volume reports time to
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        List<MessageBean> lines = service.historyChatMsg();
        // Two lines are expected, the welcome text first and the join line after it.
        assertEquals(2, lines.size());
        assertEquals(ChatMsgType.WELCOME_TEXT, lines.get(0).getMessageType());
        assertEquals("Welcome in", lines.get(0).getTextMessage());
        assertEquals(ChatMsgType.JOIN, lines.get(1).getMessageType());
        assertEquals("Ann", lines.get(1).getNickName());
        assertTrue("no volume reports while in the room's channel", volumeReports > 0);

        // The logout sends this broadcast (App.clearOutLoginData).
        app.sendBroadcast(new Intent(app, VoiceLoginOutReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records stopService calls, so the next stopped service shows that the
        // receiver stopped LiveService.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull("the voice room service was not stopped", stopped);
        assertEquals(LiveService.class.getName(), stopped.getComponent().getClassName());

        // After destroy the count is saved and the clock advanced 5 seconds; an unchanged count
        // shows no further volume reports, meaning the channel was left.
        controller.destroy();
        int reports = volumeReports;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the channel was not left", reports, volumeReports);
    }
}
