// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMExchange.addListener(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMExchange.removeListener(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem();
        msg.textElem.text = text;
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = data;
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem();
        msg.imageElem.path = imagePath;
        for (int i = 0; i < 3; i++) {
            msg.imageElem.imageList.add(new V2TIMImageElem.V2TIMImage());
        }
        return msg;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        msg.soundElem = new V2TIMSoundElem();
        msg.soundElem.path = soundPath;
        msg.soundElem.duration = duration;
        msg.soundElem.uuid = UUID.randomUUID().toString();
        return msg;
    }

    /**
     * Sends to one user (receiver) or one group (groupID) and returns the message id at once; the callback
     * follows on the main thread.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        // Priority and offlinePushInfo are never read in this stub, while the SDK applies the
        // priority and uses the push info for offline notifications.
        if (message != null && message.msgID == null) {
            message.msgID = UUID.randomUUID().toString();
        }
        if (message == null || ((receiver == null || receiver.isEmpty()) && (groupID == null || groupID.isEmpty()))) {
            IMExchange.post(() -> {
                if (callback != null) callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "message or receiver is empty");
            });
            return message == null ? null : message.msgID;
        }
        if (IMExchange.getLoginUser() == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            IMExchange.post(() -> {
                if (callback != null) callback.onError(IMExchange.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            });
            return message.msgID;
        }
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = IMExchange.getLoginUser();
        message.self = true;
        message.read = true;
        message.userID = groupID == null || groupID.isEmpty() ? receiver : null;
        message.groupID = message.userID == null ? groupID : null;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        IMExchange.send(message, onlineUserOnly, callback);
        return message.msgID;
    }

    public void insertC2CMessageToLocalStorage(final V2TIMMessage msg, String userID, String sender,
                                               final V2TIMValueCallback<V2TIMMessage> callback) {
        if (msg == null || userID == null || userID.isEmpty()) {
            IMExchange.post(() -> callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "message or userID is empty"));
            return;
        }
        msg.msgID = UUID.randomUUID().toString();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = sender;
        msg.userID = userID;
        msg.self = sender != null && sender.equals(IMExchange.getLoginUser());
        msg.read = true;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        IMExchange.store(msg, false);
        IMExchange.post(() -> callback.onSuccess(msg));
    }

    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, final V2TIMCallback callback) {
        if (messageList == null || messageList.isEmpty()) {
            IMExchange.post(() -> callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "messageList is empty"));
            return;
        }
        IMExchange.sendReadReceipts(messageList);
        IMExchange.post(callback::onSuccess);
    }

    /** Kept messages of one user's or one group's conversation, paged as the option says. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option,
                                      final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (option == null || ((option.userID == null || option.userID.isEmpty())
                && (option.groupID == null || option.groupID.isEmpty()))) {
            IMExchange.post(() -> callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "userID or groupID is empty"));
            return;
        }
        String conversationID = option.groupID != null && !option.groupID.isEmpty()
                ? "group_" + option.groupID : "c2c_" + option.userID;
        final List<V2TIMMessage> result = IMExchange.history(conversationID, option.lastMsg,
                option.getType != V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG, option.count);
        IMExchange.post(() -> callback.onSuccess(result));
    }

    public void findMessages(List<String> messageIDList, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (messageIDList == null || messageIDList.isEmpty()) {
            IMExchange.post(() -> callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "messageIDList is empty"));
            return;
        }
        final List<V2TIMMessage> result = IMExchange.find(messageIDList);
        IMExchange.post(() -> callback.onSuccess(result));
    }

    public void searchLocalMessages(V2TIMMessageSearchParam searchParam,
                                    final V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        if (searchParam == null || searchParam.keywordList.isEmpty()) {
            IMExchange.post(() -> callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "keywordList is empty"));
            return;
        }
        final V2TIMMessageSearchResult result = IMExchange.search(searchParam);
        IMExchange.post(() -> callback.onSuccess(result));
    }
}
