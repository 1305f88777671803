// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    /**
     * These status codes are package-private in this stub, while the SDK makes them public so app
     * code can compare them with getStatus().
     */
    static final int V2TIM_MSG_STATUS_SENDING = 1;
    static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;

    String msgID;
    long timestamp;
    String sender;
    /** The sender's nick name and face URL: a delivered message's from its sender's profile, empty on one sent here. */
    String nickName = "";
    String faceUrl = "";
    String userID;
    String groupID;
    int status;
    int elemType;
    boolean self;
    boolean read;
    boolean peerRead;
    boolean needReadReceipt;
    boolean excludedFromLastMessage;
    String cloudCustomData;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isExcludedFromLastMessage() {
        return excludedFromLastMessage;
    }

    public void setExcludedFromLastMessage(boolean excludedFromLastMessage) {
        this.excludedFromLastMessage = excludedFromLastMessage;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    /** A copy as the other side receives it: same id, content and time, its own flags. */
    V2TIMMessage copyForReceiver() {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.timestamp = timestamp;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.userID = groupID == null ? sender : null;
        m.groupID = groupID;
        m.status = V2TIM_MSG_STATUS_SEND_SUCC;
        m.elemType = elemType;
        m.needReadReceipt = needReadReceipt;
        m.excludedFromLastMessage = excludedFromLastMessage;
        m.cloudCustomData = cloudCustomData;
        m.textElem = textElem;
        m.customElem = customElem;
        m.imageElem = imageElem;
        m.soundElem = soundElem;
        return m;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", userID=" + userID + ", groupID=" + groupID
                + ", elemType=" + elemType + ", status=" + status + "}";
    }
}
