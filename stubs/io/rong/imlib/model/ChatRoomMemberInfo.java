// Stand-in for RongCloud IM SDK (io.rong.imlib): one member of a chat room.
package io.rong.imlib.model;

public class ChatRoomMemberInfo {
    private final String userId;
    private final long joinTime;

    public ChatRoomMemberInfo(String userId, long joinTime) {
        this.userId = userId;
        this.joinTime = joinTime;
    }

    public String getUserId() {
        return userId;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
