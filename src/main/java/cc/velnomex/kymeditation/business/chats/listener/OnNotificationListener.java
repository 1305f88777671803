/*
 * Callback for notification receipt, a clicked message's text, and an incoming Umeng UMessage.
 */
package cc.velnomex.kymeditation.business.chats.listener;

import com.umeng.message.entity.UMessage;

public interface OnNotificationListener {
    void onReceiveNotifyMsg();

    void onNotificationClicked(String msg);

    void onUMessage(UMessage umessage);
}
