// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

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

    /** Nothing native to start; the SDK is ready at once. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // Only a nonzero sdkAppID is checked here, and context and config are ignored, whereas the
        // SDK uses them to start its native engine.
        return sdkAppID != 0;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        IMExchange.addSDKListener(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            IMExchange.post(() -> {
                if (callback != null) callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            });
            return;
        }
        if (!IMUserSig.matches(userID, userSig)) {
            // not the signature the app's server handed out for this user
            IMExchange.post(() -> {
                if (callback != null) callback.onError(IMExchange.ERR_USER_SIG_INVALID, "userSig is invalid");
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

    public void logout(V2TIMCallback callback) {
        IMExchange.setLoginUser(null);
        IMExchange.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /** Status changes of these users come through V2TIMSDKListener.onUserStatusChanged. */
    public void subscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            IMExchange.post(() -> {
                if (callback != null) callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "userIDList is empty");
            });
            return;
        }
        IMExchange.subscribe(userIDList);
        IMExchange.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            IMExchange.post(() -> callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "userIDList is empty"));
            return;
        }
        final List<V2TIMUserStatus> result = IMExchange.userStatus(userIDList);
        IMExchange.post(() -> callback.onSuccess(result));
    }
}
