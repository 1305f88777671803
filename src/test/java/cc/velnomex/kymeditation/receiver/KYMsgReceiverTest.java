// Rong push receiver: the manifest's KYMsgReceiver takes an arrived and a clicked push and consumes neither.
package cc.velnomex.kymeditation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class KYMsgReceiverTest {

    @Test
    public void pushesPassThroughToTheirDefaultHandling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent arrived = new Intent(PushMessageReceiver.ACTION_ARRIVED)
                .setComponent(new ComponentName(app, KYMsgReceiver.class))
                .putExtra("targetId", "t1").putExtra("pushContent", "hello");
        // The intent names KYMsgReceiver explicitly, and the test expects the package manager to
        // resolve exactly one receiver for it from the manifest.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(arrived, 0);
        assertEquals(1, receivers.size());

        // Creating it by reflection from the resolved class name ties the test to what the
        // manifest declares; this needs a public no-argument constructor, and the cast fails if
        // the name is some other class.
        KYMsgReceiver receiver = (KYMsgReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance();
        // onReceive with the arrived intent and its targetId and pushContent extras must return
        // without throwing.
        receiver.onReceive(app, arrived);
        PushNotificationMessage message = new PushNotificationMessage("t1", "hello");
        // false: the push is shown, and its click is left to the push library.
        assertFalse(receiver.onNotificationMessageArrived(app, PushType.RONG, message));
        // The click is likewise not consumed.
        assertFalse(receiver.onNotificationMessageClicked(app, PushType.RONG, message));
    }
}
