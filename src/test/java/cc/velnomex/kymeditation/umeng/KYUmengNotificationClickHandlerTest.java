// A tap on a push notification opens the app and leaves the pushed page's url for the home screen.
package cc.velnomex.kymeditation.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.SPUtils;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.velnomex.kymeditation.business.home.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class KYUmengNotificationClickHandlerTest {

    @Test
    public void clickOpensTheAppWithThePushedUrl() {
        Application app = RuntimeEnvironment.getApplication();
        UMessage message = new UMessage();
        message.title = "今晚的冥想";
        message.custom = "{\"url\":\"ky://meditation/detail?id=7\"}";
        // The message carries only a title and a custom url. No msg_id or text is needed for the
        // launch path.
        new KYUmengNotificationClickHandler().launchApp(app, message);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The url is taken from the custom JSON's url field and stored under push_url for the home
        // screen to read later.
        assertEquals("ky://meditation/detail?id=7", SPUtils.INSTANCE.getString("push_url"));
        // Sticky EventBus events stay available after posting, so a subscriber that registers
        // after the launch can still receive this PushEvent.
        assertNotNull(EventBus.getDefault().getStickyEvent(Event.PushEvent.class));
    }
}
