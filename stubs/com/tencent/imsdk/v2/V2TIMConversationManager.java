// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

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
}
