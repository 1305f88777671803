// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            IMExchange.post(() -> {
                if (callback != null) callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            });
            return;
        }
        IMExchange.setLoginUser(userID);
        IMExchange.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public String getLoginUser() {
        return IMExchange.getLoginUser();
    }
}
