// On the stand-in: a user calls a counsellor from the chat (call/pop, call/button), the call screen
// rings until the counsellor answers on their own device (call/reply, whose IM events reach the user), and the user
// hangs up (call/close), back to a chat that the call's messages leave without placeholder or blank rows, where its
// length shows (IM event 72); on the counsellor's side a user's call rings and, answered (call/reply), joins its channel.
package com.velnomex.kyconsult.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.google.gson.JsonParser;
import com.message.im.enums.IMMsgType;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.chat.helper.IVoiceCallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ConsultVoiceCallActivityTest {

    @Test
    public void aCallIsPlacedAnsweredAndHungUp() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultVoiceCall")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // The ring tone plays from a raw resource; the device's player is told its length.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            FragmentActivity chat = (FragmentActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            StandInRun.runUntil(() -> run.server.lastLogged("GET /counselling/chatInfo") != null);
            StandInRun.settle(10);

            chat.findViewById(R.id.layoutVoice).performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("GET /counselling/call/pop") != null);
            StandInRun.settle(5);
            DialogFragment dialog = null;
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) dialog = (DialogFragment) f;
            }
            assertNotNull("the call dialog opened", dialog);
            dialog.requireView().findViewById(R.id.iv_bg).performClick();
            Activity screen = run.follow(ConsultVoiceCallActivity.class);
            assertEquals("Maple Light", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
            String callId = IVoiceCallManager.Companion.getInstance().getMCall().getCallId();

            // The counsellor answers on their own phone; the server tells the user's app over IM.
            answerAsTheCounsellor(run, callId);
            TextView hangUp = screen.findViewById(R.id.iv_hangup);
            StandInRun.runUntil(() -> hangUp.getText().toString().equals("挂断"));
            run.shoot(screen, "ConsultVoiceCallActivity-answered");
            assertEquals("挂断", hangUp.getText().toString());

            hangUp.performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("POST /counselling/call/close") != null && screen.isFinishing());
            assertTrue(run.server.lastLogged("POST /counselling/call/close").contains(callId));
            assertTrue("the call screen closed", screen.isFinishing());

            // Back in the chat, the call's own messages leave no row reading a placeholder, nor a blank one, and the
            // call's row tells its length, a call of seconds.
            run.back();
            ViewGroup rows = chat.findViewById(R.id.chatRecycler);
            View decor = chat.getWindow().getDecorView();
            StandInRun.runUntil(() -> {
                decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, decor.getWidth(), decor.getHeight());
                return Shots.shows(rows, "通话时长");
            });
            run.shoot(chat, "ConsultChatActivity-after-call");
            assertFalse(Shots.shows(rows, "提示"));
            assertTrue("the call's length", Shots.shows(rows, "通话时长 0分钟"));
            for (int i = 0; i < rows.getChildCount(); i++) {
                assertTrue("row " + i + " is blank", rows.getChildAt(i).getHeight() == 0 || hasText(rows.getChildAt(i)));
            }
        }
    }

    @Test
    public void theCounsellorAnswersAndIsInTheCall() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultVoiceCallAnswer")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            // the calls the manager saw end are process state, and earlier tests' stand-ins numbered their calls alike
            Field ended = IVoiceCallManager.class.getDeclaredField("mDeprecatedId");
            ended.setAccessible(true);
            ((List<?>) ended.get(IVoiceCallManager.Companion.getInstance())).clear();

            // The user calls from their own phone; the server rings the counsellor over IM.
            String callId = callAsTheUser(run);
            Activity screen = run.follow(ConsultVoiceCallActivity.class);
            IVoiceCallManager manager = IVoiceCallManager.Companion.getInstance();
            assertEquals(callId, manager.getMCall().getCallId());
            screen.findViewById(R.id.iv_place).performClick();
            StandInRun.runUntil(() -> manager.getMAgora() != null);
            run.shoot(screen, "ConsultVoiceCallActivity-counsellor");
            assertNotNull("the answer gave no channel to join", manager.getMAgora());
            assertEquals(callId, manager.getMAgora().getChannel_name());
            assertEquals(IMMsgType.VOICE_CALL_REPLY, manager.getMCall().getCallState());
            screen.findViewById(R.id.iv_hangup).performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("POST /counselling/call/close") != null);
        }
    }

    /** Whether the view, or a view inside it, shows a text. */
    private static boolean hasText(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).length() > 0) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** The user's own app: logs in by SMS and calls the counsellor Maple Light, as it does on their phone. */
    private static String callAsTheUser(StandInRun run) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String phone = "13900000001";
        post(http, run.server.address() + "/user/sendMobileCodeLogin", "{\"mobile\":\"" + phone + "\"}", null);
        String code = run.server.lastLogged("SMS code for " + phone + ":");
        String login = post(http, run.server.address() + "/user/loginMobile", "{\"mobile\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        String call = post(http, run.server.address() + "/counselling/call/button", "{\"doctorUserAliasId\":\"2002\"}", token);
        return JsonParser.parseString(call).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("extra").get("callId").getAsString();
    }

    /** The counsellor's own app: logs in by SMS and answers the call, as it does on their phone. */
    private static void answerAsTheCounsellor(StandInRun run, String callId) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String phone = "13900000002";
        post(http, run.server.address() + "/user/sendMobileCodeLogin", "{\"mobile\":\"" + phone + "\"}", null);
        String code = run.server.lastLogged("SMS code for " + phone + ":");
        String login = post(http, run.server.address() + "/user/loginMobile", "{\"mobile\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        post(http, run.server.address() + "/counselling/call/reply", "{\"callId\":\"" + callId + "\"}", token);
    }

    private static String post(HttpClient http, String url, String json, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) request.header("Authorization", token);
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
