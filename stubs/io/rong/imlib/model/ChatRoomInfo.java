// Stand-in for RongCloud IM SDK (io.rong.imlib): a chat room and its members.
package io.rong.imlib.model;

import java.util.List;

public class ChatRoomInfo {
    public enum ChatRoomMemberOrder {
        RC_CHAT_ROOM_MEMBER_ASC, RC_CHAT_ROOM_MEMBER_DESC
    }

    private final String chatRoomId;
    private final int totalMemberCount;
    private final List<ChatRoomMemberInfo> memberInfo;

    public ChatRoomInfo(String chatRoomId, int totalMemberCount, List<ChatRoomMemberInfo> memberInfo) {
        this.chatRoomId = chatRoomId;
        this.totalMemberCount = totalMemberCount;
        this.memberInfo = memberInfo;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    public List<ChatRoomMemberInfo> getMemberInfo() {
        return memberInfo;
    }
}
