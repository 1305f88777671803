/*
 * Logs the content and target id of each push notification that arrives through the io.rong push
 * library. Both callbacks return false: arrived messages are left for the library to display, and
 * clicks get no handling here.
 */
package cc.velnomex.kymeditation.receiver;

import android.content.Context;

import cc.velnomex.kymeditation.utils.LogUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class KYMsgReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        // message must be non-null here, or building the log string throws.
        LogUtils.e("message.getPushContent() >> " + message.getPushContent() + "\n message.getTargetId() >> " + message.getTargetId());
        // 返回false，消息则会进行显示，返回true则不进行显示。
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        // No click handling is done; returning false leaves the click to the library.
        return false;
    }
}
