/*
 * Callback contract that hands one chat Message to a listener.
 */
package cc.velnomex.kymeditation.business.chats.listener;

import io.rong.imlib.model.Message;

public interface OnChatMsgListener {
    void onReceiveMsg(Message message);//收发消息 回调
}
