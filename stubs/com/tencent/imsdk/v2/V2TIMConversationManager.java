// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** conversationID is "c2c_" plus a user id or "group_" plus a group id. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (conversationID == null || conversationID.isEmpty()) {
            IMExchange.post(() -> callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "conversationID is empty"));
            return;
        }
        final V2TIMConversation conversation = IMExchange.conversation(conversationID);
        IMExchange.post(() -> callback.onSuccess(conversation));
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        IMExchange.addConversationListener(listener);
    }

    /** A page of count conversations from nextSeq (0 for the first page) that pass the filter. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = IMExchange.conversations(filter);
        final V2TIMConversationResult result = new V2TIMConversationResult();
        // Here nextSeq is a plain index into the sorted list, whereas with the SDK it is only a
        // value passed back from the previous result. For example, 5 conversations with nextSeq 0
        // and count 2 give the first two and nextSeq 2. The last page returns nextSeq 0 with
        // finished true.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        result.conversationList.addAll(all.subList(from, to));
        result.finished = to >= all.size();
        result.nextSeq = result.finished ? 0 : to;
        IMExchange.post(() -> callback.onSuccess(result));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        final long total = IMExchange.totalUnread();
        IMExchange.post(() -> callback.onSuccess(total));
    }

    /** Marks every message of the conversation read (the time and sequence bounds are not kept here). */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        final boolean found = conversationID != null && IMExchange.cleanUnread(conversationID);
        IMExchange.post(() -> {
            if (callback == null) return;
            if (found) callback.onSuccess();
            else callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "no such conversation");
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        final boolean found = conversationID != null && IMExchange.pin(conversationID, isPinned);
        IMExchange.post(() -> {
            if (callback == null) return;
            if (found) callback.onSuccess();
            else callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "no such conversation");
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        final boolean found = conversationID != null && IMExchange.delete(conversationID);
        IMExchange.post(() -> {
            if (callback == null) return;
            if (found) callback.onSuccess();
            else callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "no such conversation");
        });
    }
}
