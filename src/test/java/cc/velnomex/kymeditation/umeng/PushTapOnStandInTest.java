// On the stand-in: a push that names a post arrives as a notification; its tap goes through the app's click
// handler, and Home opens the post.
package cc.velnomex.kymeditation.umeng;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.home.HomeActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Native graphics and a fixed 360x780 dp screen let the post page lay out and be shot at a
 * repeatable size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PushTapOnStandInTest {

    @Test
    public void aTappedPushOpensItsPost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Try-with-resources closes the run even when an assertion fails. The job name is passed
        // on as it stands.
        try (StandInRun run = new StandInRun("jobs/PushTap")) {
            StartTest.bindTheServicesHomeUses(app);
            run.logIn("13900000032");
            run.show(new Intent(app, HomeActivity.class));
            // settle(20) lets Home finish its start-up work. The started-activity queue is then
            // cleared, so the scan below sees only activities started after the tap.
            StandInRun.settle(20);
            shadowOf(app).clearNextStartedActivities();

            UMessage message = new UMessage();
            message.msg_id = "p1";
            message.title = "A new reply";
            message.text = "Maple Light wrote under a post";
            // The payload names the post only by url (topic id 102). Unlike the call push, it has
            // no page_id.
            message.custom = "{\"uuid\":\"p1\",\"url\":\"kycc://app.example/community/topic?id=102\"}";
            PushAgent.getInstance(app).deliver(message, true);
            StandInRun.settle(5);
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            // The last notification in the list is the newest one. Sending its PendingIntent plays
            // the user's tap. If nothing was shown, get(-1) throws here.
            shown.get(shown.size() - 1).contentIntent.send();
            StandInRun.settle(10);

            // the tap opens the app (its splash), and Home, already open, opens the post the push names
            Intent post = null;
            // Every started intent is drained. Intents without a component are skipped to avoid a
            // null dereference. If several KYDynamicActivity intents appear, the last one is kept.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(KYDynamicActivity.class.getName())) post = next;
            }
            assertNotNull("the tap opened no post", post);
            Activity detail = run.show(post);
            // The test waits for the post's text before shooting, so the screenshot is not of a
            // page still loading.
            StandInRun.runUntil(() -> Shots.shows(detail.getWindow().getDecorView(), "Four in, seven hold"));
            run.shoot(detail, "KYDynamicActivity-from-push");
            // The check is repeated after the shot in case the wait returned without the text.
            assertTrue(Shots.shows(detail.getWindow().getDecorView(), "Four in, seven hold"));
        }
    }
}
