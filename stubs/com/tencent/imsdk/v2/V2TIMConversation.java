// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    String conversationID;
    String userID;
    String groupID;
    String showName;
    /**
     * Never set here, so always empty, whereas the SDK gives the peer's or group's avatar URL.
     */
    String faceUrl = "";
    boolean pinned;
    int unreadCount;
    V2TIMMessage lastMessage;
    final List<Long> markList = new ArrayList<>();

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isPinned() {
        return pinned;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public List<Long> getMarkList() {
        return markList;
    }
}
