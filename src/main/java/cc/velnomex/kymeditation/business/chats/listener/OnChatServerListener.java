/*
 * Callback contract that reports the chat server's connection status as an int code.
 */
package cc.velnomex.kymeditation.business.chats.listener;

public interface OnChatServerListener {
    void onConnectStatusChange(int status);//聊天服务器连接状态改变回调
}
