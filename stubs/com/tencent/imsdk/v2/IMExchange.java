// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): the one in-memory place messages pass through (login, each login user's conversations, sends, receipts, listeners); a link to the project's stand-in server plugs in at send/receive.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMExchange {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_USER_SIG_INVALID = 70003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<V2TIMAdvancedMsgListener> LISTENERS = new CopyOnWriteArrayList<>();
    /** Each login user's conversations and their kept messages, by conversation id, as the service keeps them per user. */
    private static final Map<String, Map<String, V2TIMConversation>> CONVERSATIONS = new HashMap<>();
    private static final Map<String, Map<String, List<V2TIMMessage>>> HISTORY = new HashMap<>();
    private static final List<V2TIMConversationListener> CONVERSATION_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<V2TIMSDKListener> SDK_LISTENERS = new CopyOnWriteArrayList<>();
    private static final Map<String, Integer> USER_STATUS = new HashMap<>();
    private static final Set<String> SUBSCRIBED = new HashSet<>();
    private static volatile String loginUser;
    /** The service's profiles of its users: a user's id gives {nickname, face}, as the app's server imports them. */
    private static volatile java.util.function.Function<String, String[]> profiles = id -> null;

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

    /** The IM service of a new stand-in server starts with no conversations: what an earlier one kept goes. */
    public static synchronized void forget() {
        CONVERSATIONS.clear();
        HISTORY.clear();
    }

    /** The login user's conversations. */
    private static Map<String, V2TIMConversation> own() {
        return own(loginUser);
    }

    /** A user's conversations. */
    private static Map<String, V2TIMConversation> own(String user) {
        return CONVERSATIONS.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    /** The login user's kept messages, by conversation. */
    private static Map<String, List<V2TIMMessage>> ownHistory() {
        return ownHistory(loginUser);
    }

    /** A user's kept messages, by conversation. */
    private static Map<String, List<V2TIMMessage>> ownHistory(String user) {
        return HISTORY.computeIfAbsent(user, u -> new LinkedHashMap<>());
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
        return conversation(loginUser, conversationID);
    }

    /** A user's conversation, made when they have none. */
    private static synchronized V2TIMConversation conversation(String user, String conversationID) {
        V2TIMConversation c = own(user).get(conversationID);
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
            own(user).put(conversationID, c);
        }
        return c;
    }

    /** Keeps a message in its conversation's history; an unread incoming one counts as unread. */
    static void store(V2TIMMessage msg, boolean unread) {
        final boolean isNew;
        final V2TIMConversation c;
        synchronized (IMExchange.class) {
            isNew = !own().containsKey(conversationId(msg));
            c = keep(loginUser, msg, unread);
        }
        conversationChanged(c, isNew);
    }

    /** Keeps a message in a user's conversation and history. */
    private static synchronized V2TIMConversation keep(String user, V2TIMMessage msg, boolean unread) {
        String id = conversationId(msg);
        V2TIMConversation c = conversation(user, id);
        List<V2TIMMessage> list = ownHistory(user).get(id);
        if (list == null) {
            list = new ArrayList<>();
            ownHistory(user).put(id, list);
        }
        list.add(msg);
        if (!msg.excludedFromLastMessage) c.lastMessage = msg;
        if (unread) c.unreadCount++;
        return c;
    }

    /** Tells the conversation listeners that a conversation is new or changed, and the new total of unread messages. */
    private static void conversationChanged(final V2TIMConversation c, final boolean isNew) {
        final long total = totalUnread();
        post(() -> {
            for (V2TIMConversationListener l : CONVERSATION_LISTENERS) {
                if (isNew) l.onNewConversation(Collections.singletonList(c));
                else l.onConversationChanged(Collections.singletonList(c));
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    static void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !CONVERSATION_LISTENERS.contains(listener)) CONVERSATION_LISTENERS.add(listener);
    }

    static void addSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !SDK_LISTENERS.contains(listener)) SDK_LISTENERS.add(listener);
    }

    static synchronized long totalUnread() {
        long total = 0;
        for (V2TIMConversation c : own().values()) total += c.unreadCount;
        return total;
    }

    /** Conversations with a last message, pinned ones first, then the latest first, as the SDK orders them. */
    static synchronized List<V2TIMConversation> conversations(V2TIMConversationListFilter filter) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : own().values()) {
            if (c.lastMessage == null) continue;
            if (filter != null && filter.type == V2TIMConversationListFilter.V2TIM_C2C && c.groupID != null) continue;
            if (filter != null && filter.type == V2TIMConversationListFilter.V2TIM_GROUP && c.groupID == null) continue;
            if (filter != null && filter.markType != 0 && !c.markList.contains(filter.markType)) continue;
            list.add(c);
        }
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            return Long.compare(b.lastMessage.timestamp, a.lastMessage.timestamp);
        });
        return list;
    }

    /** All messages of a conversation are read; returns false when there is no such conversation. */
    static boolean cleanUnread(String conversationID) {
        final V2TIMConversation c;
        synchronized (IMExchange.class) {
            c = own().get(conversationID);
            if (c == null) return false;
            List<V2TIMMessage> list = ownHistory().get(conversationID);
            if (list != null) {
                for (V2TIMMessage m : list) m.read = true;
            }
            if (c.unreadCount == 0) return true;
            c.unreadCount = 0;
        }
        conversationChanged(c, false);
        return true;
    }

    static boolean pin(String conversationID, boolean pinned) {
        final V2TIMConversation c;
        synchronized (IMExchange.class) {
            c = own().get(conversationID);
            if (c == null) return false;
            c.pinned = pinned;
        }
        conversationChanged(c, false);
        return true;
    }

    /** The conversation goes, and its messages with it. */
    static boolean delete(final String conversationID) {
        synchronized (IMExchange.class) {
            if (own().remove(conversationID) == null) return false;
            ownHistory().remove(conversationID);
        }
        final long total = totalUnread();
        post(() -> {
            for (V2TIMConversationListener l : CONVERSATION_LISTENERS) {
                l.onConversationDeleted(Collections.singletonList(conversationID));
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
        return true;
    }

    /**
     * A page of kept messages around lastMsg (which is left out): older ones the newest first, or newer ones the
     * oldest first; without lastMsg from the newest (or the oldest) on.
     */
    static synchronized List<V2TIMMessage> history(String conversationID, V2TIMMessage lastMsg, boolean older, int count) {
        List<V2TIMMessage> result = new ArrayList<>();
        List<V2TIMMessage> list = ownHistory().get(conversationID);
        if (list == null) return result;
        int anchor = -1;
        if (lastMsg != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).msgID.equals(lastMsg.msgID)) {
                    anchor = i;
                    break;
                }
            }
            if (anchor < 0) return result;
        }
        if (older) {
            for (int i = (anchor < 0 ? list.size() : anchor) - 1; i >= 0 && result.size() < count; i--) result.add(list.get(i));
        } else {
            for (int i = anchor + 1; i < list.size() && result.size() < count; i++) result.add(list.get(i));
        }
        return result;
    }

    static synchronized List<V2TIMMessage> find(List<String> msgIDs) {
        List<V2TIMMessage> result = new ArrayList<>();
        for (List<V2TIMMessage> list : ownHistory().values()) {
            for (V2TIMMessage m : list) {
                if (msgIDs.contains(m.msgID)) result.add(m);
            }
        }
        return result;
    }

    /** Text messages (of one conversation, or of all) that contain every keyword, grouped by conversation. */
    static synchronized V2TIMMessageSearchResult search(V2TIMMessageSearchParam param) {
        V2TIMMessageSearchResult result = new V2TIMMessageSearchResult();
        for (Map.Entry<String, List<V2TIMMessage>> e : ownHistory().entrySet()) {
            if (param.conversationID != null && !param.conversationID.equals(e.getKey())) continue;
            V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
            item.conversationID = e.getKey();
            for (V2TIMMessage m : e.getValue()) {
                if (m.textElem == null || m.textElem.text == null) continue;
                boolean all = true;
                for (String k : param.keywordList) {
                    if (!m.textElem.text.contains(k)) {
                        all = false;
                        break;
                    }
                }
                if (all) item.messageList.add(m);
            }
            if (!item.messageList.isEmpty()) {
                result.messageSearchResultItems.add(item);
                result.totalCount += item.messageList.size();
            }
        }
        return result;
    }

    static synchronized void subscribe(List<String> userIDs) {
        SUBSCRIBED.addAll(userIDs);
    }

    /** The login user is online; others are as the server link last told, or not logged in. */
    static synchronized List<V2TIMUserStatus> userStatus(List<String> userIDs) {
        List<V2TIMUserStatus> result = new ArrayList<>();
        for (String id : userIDs) {
            Integer status = USER_STATUS.get(id);
            if (id.equals(loginUser)) status = V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE;
            result.add(new V2TIMUserStatus(id, status != null ? status : V2TIMUserStatus.V2TIM_USER_STATUS_UNLOGINED));
        }
        return result;
    }

    /** The server link reports a user's status; subscribers hear of it through the SDK listeners. */
    public static void userStatusChanged(String userID, int statusType) {
        final boolean subscribed;
        synchronized (IMExchange.class) {
            USER_STATUS.put(userID, statusType);
            subscribed = SUBSCRIBED.contains(userID);
        }
        if (!subscribed) return;
        final List<V2TIMUserStatus> list = Collections.singletonList(new V2TIMUserStatus(userID, statusType));
        post(() -> {
            for (V2TIMSDKListener l : SDK_LISTENERS) l.onUserStatusChanged(list);
        });
    }

    /** The login user logged in on another device: logged out here, and the SDK listeners are told. */
    public static void kickOffline() {
        if (loginUser == null) return;
        loginUser = null;
        post(() -> {
            for (V2TIMSDKListener l : SDK_LISTENERS) l.onKickedOffline();
        });
    }

    /**
     * A sent message is kept (unless it is online-only) and acknowledged. It reaches a receiver in this process,
     * which is the login user writing to itself; a link to the stand-in server would hand it on from here.
     */
    static void send(final V2TIMMessage msg, boolean onlineUserOnly, final V2TIMSendCallback<V2TIMMessage> callback) {
        // the sender's nickname and face, as on the copies others receive
        String[] profile = profiles.apply(msg.sender);
        if (profile != null) {
            msg.nickName = profile[0] == null ? "" : profile[0];
            msg.faceUrl = profile[1] == null ? "" : profile[1];
        }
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

    /** The app's server hands the service its users' profiles: a user's id gives {nickname, face}, or null. */
    public static void profiles(java.util.function.Function<String, String[]> of) {
        profiles = of;
    }

    /**
     * A message the IM service hands in, as the app's server sends one through it: from a user to a user (toUser) or
     * into a group (groupID), a text or, when text is null, custom data, with the message's cloud custom data and the
     * sender's nickname and face as the service's profile of them holds them. The login user gets a message to them and
     * a group's messages (no group membership is kept here); one to another user is kept for them, unread, and heard by
     * no one on this device: it shows at their next login.
     */
    public static void deliver(String from, String nickName, String faceUrl, String toUser, String groupID, String text, byte[] custom, String cloudCustomData) {
        if (groupID == null && toUser == null) return;
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = UUID.randomUUID().toString();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = from;
        msg.nickName = nickName == null ? "" : nickName;
        msg.faceUrl = faceUrl == null ? "" : faceUrl;
        msg.userID = groupID == null ? from : null;
        msg.groupID = groupID;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        msg.cloudCustomData = cloudCustomData;
        if (text != null) {
            msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
            msg.textElem = new V2TIMTextElem();
            msg.textElem.text = text;
        } else {
            msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
            msg.customElem = new V2TIMCustomElem();
            msg.customElem.data = custom;
        }
        if (groupID == null && !toUser.equals(loginUser)) keep(toUser, msg, true);
        else receive(msg);
    }

    /** Marks the messages read here; the senders learn of it through receiveReadReceipts on their side. */
    static void sendReadReceipts(List<V2TIMMessage> messages) {
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (IMExchange.class) {
            for (V2TIMMessage m : messages) {
                if (m.read) continue;
                m.read = true;
                V2TIMConversation c = own().get(conversationId(m));
                if (c != null && c.unreadCount > 0) {
                    c.unreadCount--;
                    if (!changed.contains(c)) changed.add(c);
                }
            }
        }
        for (V2TIMConversation c : changed) conversationChanged(c, false);
    }

    /** Read receipts from the other side for messages the login user sent. */
    public static void receiveReadReceipts(final List<V2TIMMessageReceipt> receipts) {
        synchronized (IMExchange.class) {
            for (V2TIMMessageReceipt r : receipts) {
                List<V2TIMMessage> list = ownHistory().get(r.groupID != null ? "group_" + r.groupID : "c2c_" + r.userID);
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
