// Stand-in for RongCloud IM SDK (io.rong.imlib): the client, keeping conversations, messages, chat rooms and the blacklist in memory. A message sent to the connected user itself comes back as received; receive() is where a link to the project's stand-in server hands in what others send.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.TypingStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by the blacklist"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        RC_CHATROOM_NOT_EXIST(23410, "the chat room does not exist"),
        CLIENT_NOT_INIT(33001, "the client is not connected"),
        PARAMETER_ERROR(33003, "the parameter is error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, java.util.Collection<TypingStatus> typingStatusSet);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String currentUserId;
    private int nextMessageId = 1;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, List<ChatRoomMemberInfo>> chatRooms = new LinkedHashMap<>();
    private final Set<String> blacklist = new LinkedHashSet<>();
    private TypingStatusListener typingStatusListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + "/" + targetId;
    }

    /** The token stands for the user it was issued to; here the user id is the token itself. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        // Only an empty or null token is turned away here, and any other string is taken as the
        // user id; the real SDK checks the token against the server and calls onTokenIncorrect for
        // any token it rejects.
        if (token == null || token.isEmpty()) {
            post(callback::onTokenIncorrect);
            return INSTANCE;
        }
        INSTANCE.currentUserId = token;
        post(() -> callback.onSuccess(token));
        return INSTANCE;
    }

    /** Local clock minus server clock; they are the same clock here. */
    public long getDeltaTime() {
        return 0;
    }

    private synchronized Conversation conversation(Conversation.ConversationType type, String targetId, boolean create) {
        String k = key(type, targetId);
        Conversation c = conversations.get(k);
        if (c == null && create) {
            c = new Conversation(type, targetId);
            conversations.put(k, c);
        }
        return c;
    }

    private synchronized void store(Message m, boolean unread) {
        m.setMessageId(nextMessageId++);
        messages.add(m);
        if (m.getConversationType() == Conversation.ConversationType.CHATROOM) {
            return;
        }
        Conversation c = conversation(m.getConversationType(), m.getTargetId(), true);
        c.setLatest(m);
        if (unread) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
    }

    /**
     * pushContent and pushData are ignored here; the real SDK uses them for the push notification
     * a receiver who is offline gets.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getTargetId() == null || message.getContent() == null) {
            if (callback != null) post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        store(message, false);
        // No send here fails with REJECTED_BY_BLACKLIST; in the real SDK, sending to a user whose
        // blacklist holds the sender fails with that code.
        final ErrorCode error;
        if (currentUserId == null) {
            error = ErrorCode.CLIENT_NOT_INIT;
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !chatRooms.containsKey(message.getTargetId())) {
            error = ErrorCode.NOT_IN_CHATROOM;
        } else {
            error = null;
        }
        post(() -> {
            if (callback != null) callback.onAttached(message);
            if (error != null) {
                if (callback != null) callback.onError(message, error);
                return;
            }
            message.setUId(UUID.randomUUID().toString());
            if (callback != null) callback.onSuccess(message);
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && message.getTargetId().equals(currentUserId)) {
                Message copy = Message.obtain(currentUserId, Conversation.ConversationType.PRIVATE, message.getContent());
                copy.setSenderUserId(currentUserId);
                copy.setSentTime(message.getSentTime());
                copy.setUId(message.getUId());
                receive(copy);
            }
        });
    }

    /** A message someone sent to the connected user (or to a chat room it is in). */
    public static void receive(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedTime(System.currentTimeMillis());
        INSTANCE.store(message, true);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      final ResultCallback<Message> callback) {
        if (targetId == null || content == null) {
            post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        final Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderUserId);
        m.setReceivedStatus(receivedStatus);
        m.setSentTime(System.currentTimeMillis());
        m.setReceivedTime(m.getSentTime());
        store(m, receivedStatus == null || !receivedStatus.isRead());
        post(() -> callback.onSuccess(m));
    }

    /** A message of one's own written to the local store only; nothing is sent. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, final ResultCallback<Message> callback) {
        if (targetId == null || content == null) {
            if (callback != null) post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        final Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(currentUserId);
        m.setSentStatus(sentStatus);
        m.setSentTime(System.currentTimeMillis());
        store(m, false);
        if (callback != null) post(() -> callback.onSuccess(m));
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conversation c : conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(c.getConversationType())) list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(list));
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                final ResultCallback<Conversation> callback) {
        final Conversation c = conversation(type, targetId, false);
        post(() -> callback.onSuccess(c));
    }

    /** The unread messages of all conversations together. */
    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Conversation c : conversations.values()) total += c.getUnreadMessageCount();
        }
        final int count = total;
        post(() -> callback.onSuccess(count));
    }

    /** Marks every message of the conversation read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (Message m : messages) {
                if (m.getConversationType() == type && targetId.equals(m.getTargetId())
                        && m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    m.getReceivedStatus().setRead();
                }
            }
            Conversation c = conversation(type, targetId, false);
            if (c != null) c.setUnreadMessageCount(0);
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                if (m.getConversationType() == type && targetId.equals(m.getTargetId())) messages.remove(i);
            }
            Conversation c = conversation(type, targetId, false);
            if (c != null) {
                c.setLatest(null);
                c.setUnreadMessageCount(0);
            }
        }
        post(() -> callback.onSuccess(true));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        post(() -> callback.onSuccess(removed));
    }

    public void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            if (callback != null) post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        synchronized (this) {
            for (int id : messageIds) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (messages.get(i).getMessageId() == id) messages.remove(i);
                }
            }
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    /** Up to count messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> list = new ArrayList<>();
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
                Message m = messages.get(i);
                if (m.getConversationType() == type && targetId.equals(m.getTargetId())
                        && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) {
                    list.add(m);
                }
            }
        }
        post(() -> callback.onSuccess(list));
    }

    /** Joins a chat room; defMessageCount (-1: none) is how many earlier messages the room would send along. */
    public void joinChatRoom(String chatRoomId, int defMessageCount, final OperationCallback callback) {
        // defMessageCount is ignored, so no earlier room messages arrive on joining; the real SDK
        // fetches that many from the room.
        if (chatRoomId == null || chatRoomId.isEmpty() || currentUserId == null) {
            final ErrorCode error = currentUserId == null ? ErrorCode.CLIENT_NOT_INIT : ErrorCode.PARAMETER_ERROR;
            post(() -> callback.onError(error));
            return;
        }
        synchronized (this) {
            List<ChatRoomMemberInfo> members = chatRooms.get(chatRoomId);
            if (members == null) {
                members = new ArrayList<>();
                chatRooms.put(chatRoomId, members);
            }
            boolean in = false;
            for (ChatRoomMemberInfo m : members) in |= m.getUserId().equals(currentUserId);
            if (!in) members.add(new ChatRoomMemberInfo(currentUserId, System.currentTimeMillis()));
        }
        post(callback::onSuccess);
    }

    /** Leaves a chat room; the room itself stays. */
    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        synchronized (this) {
            List<ChatRoomMemberInfo> members = chatRooms.get(chatRoomId);
            if (members != null && currentUserId != null) {
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (currentUserId.equals(members.get(i).getUserId())) members.remove(i);
                }
            }
        }
        post(callback::onSuccess);
    }

    public void getChatRoomInfo(final String chatRoomId, int count, ChatRoomInfo.ChatRoomMemberOrder order,
                                final ResultCallback<ChatRoomInfo> callback) {
        final List<ChatRoomMemberInfo> members;
        synchronized (this) {
            List<ChatRoomMemberInfo> all = chatRooms.get(chatRoomId);
            if (all == null) {
                post(() -> callback.onError(ErrorCode.NOT_IN_CHATROOM));
                return;
            }
            members = new ArrayList<>(all);
        }
        if (order == ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_DESC) Collections.reverse(members);
        final int total = members.size();
        final List<ChatRoomMemberInfo> page = new ArrayList<>(members.subList(0, Math.min(Math.max(count, 0), total)));
        post(() -> callback.onSuccess(new ChatRoomInfo(chatRoomId, total, page)));
    }

    /** The connected user's blacklist, kept here only. */
    public void addToBlacklist(String userId, final OperationCallback callback) {
        if (userId == null || userId.isEmpty()) {
            post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        synchronized (this) {
            blacklist.add(userId);
        }
        post(callback::onSuccess);
    }

    public void removeFromBlacklist(String userId, final OperationCallback callback) {
        if (userId == null || userId.isEmpty()) {
            post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        synchronized (this) {
            blacklist.remove(userId);
        }
        post(callback::onSuccess);
    }

    public void getBlacklistStatus(String userId, final ResultCallback<BlacklistStatus> callback) {
        final BlacklistStatus status;
        synchronized (this) {
            status = blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST;
        }
        post(() -> callback.onSuccess(status));
    }

    public void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    /** Typing reaches the other side only; typing to oneself shows here. */
    public void sendTypingStatus(final Conversation.ConversationType type, final String targetId, final String typingContentType) {
        final TypingStatusListener listener = typingStatusListener;
        if (listener == null || targetId == null || !targetId.equals(currentUserId)) {
            return;
        }
        final List<TypingStatus> set = Collections.singletonList(
                new TypingStatus(currentUserId, typingContentType, System.currentTimeMillis()));
        post(() -> listener.onTypingStatusChanged(type, targetId, set));
    }
}
