/*
 * Holds one chat message of the ConsultChatDB entity as a greenDAO row. It has fifteen fields: a
 * nullable key, three nullable strings (currentUserId, content, text, uuid), two long ids and a
 * long time, four ints and three booleans. Values come in either through the full constructor, in
 * declaration order, or through setters after the no-argument constructor. Until set, the
 * primitive fields read as 0 or false, and the object fields read as null.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One consult chat message, stored for the user who saw it (currentUserId).
 */
@Entity
public class ConsultChatDB {

    @Id(autoincrement = true)
    private Long _id;
    /**
     * A String, while roomId and friendId below are primitive longs. The user id can therefore be
     * null, but the room and friend ids cannot and read as 0 when unset.
     */
    private String currentUserId;
    private long roomId;
    private long friendId;
    private String content;
    private String text;
    /**
     * messageType, direction, sendType and eventId are plain ints with no range check. Any value
     * set here is kept as given.
     */
    private int messageType;
    private int direction;
    /**
     * A primitive long with no unit fixed by this class. Its default is 0.
     */
    private long time;
    private String uuid;
    private int sendType;
    /**
     * The accessors for this flag and isPlayed are isRead/setRead and isPlayed/setPlayed.
     * fromHistory instead uses getFromHistory/setFromHistory, so callers must use each flag's own
     * naming.
     */
    private boolean isRead;
    private boolean isPlayed;
    private boolean fromHistory;
    private int eventId;

    /**
     * Arguments are assigned in field-declaration order. Two adjacent long parameters, roomId and
     * friendId, and several adjacent ints can be swapped by mistake without a compile error.
     */
    public ConsultChatDB(Long _id, String currentUserId, long roomId, long friendId, String content, String text, int messageType, int direction, long time, String uuid, int sendType, boolean isRead, boolean isPlayed, boolean fromHistory, int eventId) {
        this._id = _id;
        this.currentUserId = currentUserId;
        this.roomId = roomId;
        this.friendId = friendId;
        this.content = content;
        this.text = text;
        this.messageType = messageType;
        this.direction = direction;
        this.time = time;
        this.uuid = uuid;
        this.sendType = sendType;
        this.isRead = isRead;
        this.isPlayed = isPlayed;
        this.fromHistory = fromHistory;
        this.eventId = eventId;
    }

    /**
     * Leaves _id null, so the object reads as not yet stored until a key is set.
     */
    public ConsultChatDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCurrentUserId() {
        return this.currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getFriendId() {
        return this.friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getDirection() {
        return this.direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getSendType() {
        return this.sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isPlayed() {
        return this.isPlayed;
    }

    public void setPlayed(boolean isPlayed) {
        this.isPlayed = isPlayed;
    }

    public boolean getFromHistory() {
        return this.fromHistory;
    }

    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    public int getEventId() {
        return this.eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
