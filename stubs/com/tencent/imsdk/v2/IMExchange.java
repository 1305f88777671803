// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): the one in-memory place messages pass through (login, conversations, sends, receipts, listeners); a link to the project's stand-in server plugs in at send/receive.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMExchange {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<V2TIMAdvancedMsgListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Map<String, V2TIMConversation> CONVERSATIONS = new LinkedHashMap<>();
    private static final Map<String, List<V2TIMMessage>> HISTORY = new LinkedHashMap<>();
    private static volatile String loginUser;

    private IMExchange() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void setLoginUser(String userID) {
        loginUser = userID;
    }

    static String getLoginUser() {
        return loginUser;
    }

    static void addListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    static void removeListener(V2TIMAdvancedMsgListener listener) {
        LISTENERS.remove(listener);
    }

    private static String conversationId(V2TIMMessage msg) {
        return msg.groupID != null ? "group_" + msg.groupID : "c2c_" + msg.userID;
    }

    static synchronized V2TIMConversation conversation(String conversationID) {
        V2TIMConversation c = CONVERSATIONS.get(conversationID);
        if (c == null) {
            c = new V2TIMConversation();
            c.conversationID = conversationID;
            if (conversationID.startsWith("group_")) {
                c.groupID = conversationID.substring("group_".length());
                c.showName = c.groupID;
            } else {
                c.userID = conversationID.startsWith("c2c_") ? conversationID.substring("c2c_".length()) : conversationID;
                c.showName = c.userID;
            }
            CONVERSATIONS.put(conversationID, c);
        }
        return c;
    }

    /** Keeps a message in its conversation's history; an unread incoming one counts as unread. */
    static synchronized void store(V2TIMMessage msg, boolean unread) {
        String id = conversationId(msg);
        V2TIMConversation c = conversation(id);
        List<V2TIMMessage> list = HISTORY.get(id);
        if (list == null) {
            list = new ArrayList<>();
            HISTORY.put(id, list);
        }
        list.add(msg);
        if (!msg.excludedFromLastMessage) c.lastMessage = msg;
        if (unread) c.unreadCount++;
    }

    /**
     * A sent message is kept (unless it is online-only) and acknowledged. It reaches a receiver in this process,
     * which is the login user writing to itself; a link to the stand-in server would hand it on from here.
     */
    static void send(final V2TIMMessage msg, boolean onlineUserOnly, final V2TIMSendCallback<V2TIMMessage> callback) {
        if (!onlineUserOnly) store(msg, false);
        post(() -> {
            if (callback != null && (msg.imageElem != null || msg.soundElem != null)) callback.onProgress(100);
            if (msg.imageElem != null) {
                for (V2TIMImageElem.V2TIMImage image : msg.imageElem.imageList) image.url = msg.imageElem.path;
            }
            if (msg.soundElem != null) msg.soundElem.url = msg.soundElem.path;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (callback != null) callback.onSuccess(msg);
            if (msg.userID != null && msg.userID.equals(loginUser)) {
                receive(msg.copyForReceiver());
            }
        });
    }

    /** A message that arrived for the login user: kept as unread and handed to the listeners. */
    public static void receive(final V2TIMMessage msg) {
        msg.self = false;
        msg.read = false;
        store(msg, true);
        post(() -> {
            for (V2TIMAdvancedMsgListener l : LISTENERS) l.onRecvNewMessage(msg);
        });
    }

    /** Marks the messages read here; the senders learn of it through receiveReadReceipts on their side. */
    static synchronized void sendReadReceipts(List<V2TIMMessage> messages) {
        for (V2TIMMessage m : messages) {
            if (m.read) continue;
            m.read = true;
            V2TIMConversation c = CONVERSATIONS.get(conversationId(m));
            if (c != null && c.unreadCount > 0) c.unreadCount--;
        }
    }

    /** Read receipts from the other side for messages the login user sent. */
    public static void receiveReadReceipts(final List<V2TIMMessageReceipt> receipts) {
        synchronized (IMExchange.class) {
            for (V2TIMMessageReceipt r : receipts) {
                List<V2TIMMessage> list = HISTORY.get(r.groupID != null ? "group_" + r.groupID : "c2c_" + r.userID);
                if (list == null) continue;
                for (V2TIMMessage m : list) {
                    if (m.msgID.equals(r.msgID)) m.peerRead = r.peerRead = true;
                }
            }
        }
        post(() -> {
            for (V2TIMAdvancedMsgListener l : LISTENERS) {
                if (receipts.isEmpty() || receipts.get(0).groupID == null) l.onRecvC2CReadReceipt(receipts);
                else l.onRecvMessageReadReceipts(receipts);
            }
        });
    }
}
