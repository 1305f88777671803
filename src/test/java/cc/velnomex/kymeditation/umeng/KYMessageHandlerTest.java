// Umeng push: a call notification arrives (shown, vibrates in the background), a tap opens the app with its call id and url.
package cc.velnomex.kymeditation.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.business.home.SplashActivity;
import com.dalnotra.kotlin.utils.SPUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric runs the test, so the notification count, vibration state and started activity are
 * read from shadow objects.
 */
@RunWith(RobolectricTestRunner.class)
public class KYMessageHandlerTest {

    @Test
    public void callPushArrivesAndItsTapOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The user has agreed on the agreement screen, as AgreeAct records it; that sets up push.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        // This line comes after the agreement flag is stored, so initialisation sees the user as
        // having agreed.
        App.getApplication().initData();
        // With the background flag set, the delivered message is expected to vibrate as well as
        // show a notification. The vibration assertion below depends on this flag.
        SPUtils.INSTANCE.putBoolean("isBackground", true);

        UMessage message = new UMessage();
        message.msg_id = "m1";
        message.title = "有来自月食星球的电话等待接听……";
        message.text = "call";
        // The custom field is JSON. page_id 7 is expected back as the string "7" under
        // PUSH_RTC_CALLID, and url under push_url. uuid and page_type are sent but never asserted.
        message.custom = "{\"uuid\":\"u1\",\"page_id\":7,\"page_type\":\"2\",\"url\":\"kycc://app.example/consult/call\"}";
        // The second argument of deliver is true. Idling the main looper afterwards runs any work
        // the delivery posted, before the notification and vibrator are checked.
        PushAgent.getInstance(app).deliver(message, true);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification may be showing: the one for this message.
        assertEquals(1, shadowOf(notifications).size());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // The click handler is called directly with the same message, rather than by firing the
        // notification's intent.
        new KYUmengNotificationClickHandler().launchApp(app, message);
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertNotNull(launched);
        assertEquals(SplashActivity.class.getName(), launched.getComponent().getClassName());
        // Launching from the tap must stop the vibration that began when the message arrived.
        assertFalse(shadowOf(vibrator).isVibrating());
        // The numeric page_id 7 from the JSON is stored as the string "7".
        assertEquals("7", SPUtils.INSTANCE.getString("PUSH_RTC_CALLID"));
        assertEquals("kycc://app.example/consult/call", SPUtils.INSTANCE.getString("push_url"));
    }
}
