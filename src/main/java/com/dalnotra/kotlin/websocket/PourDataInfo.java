/*
 * Lazily creates and holds a single shared record of call and room details: text values such as
 * tokens, ids and a greeting, plus two int fields. The record is filled and read through setters
 * and getters, and cleared in place with clearData. Every caller of getInstance gets the same
 * object, so whatever one part of the app sets is what every other part reads until the next set
 * or clear.
 */
package com.dalnotra.kotlin.websocket;

public class PourDataInfo {
    private String headUrl;
    private String nickName;
    private String rtcToken;
    private String callId;
    private int joinId;
    private String greetings;
    private String roomId;
    private String otherUserId;
    private int identity;
    /**
     * Stays null until the first getInstance call.
     */
    private static PourDataInfo singleton = null;

    /**
     * Synchronized so two threads calling for the first time cannot create two instances. The
     * getters and setters have no lock.
     */
    public static synchronized PourDataInfo getInstance() {
        if (singleton == null) {
            singleton = new PourDataInfo();
        }
        return singleton;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private PourDataInfo() {

    }

    @Override
    public String toString() {
        // Prints every field. Unset strings appear as null and unset ints as 0.
        return "PourDataInfo{" +
                "headUrl='" + headUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", rtcToken='" + rtcToken + '\'' +
                ", callId='" + callId + '\'' +
                ", joinId=" + joinId +
                ", greetings='" + greetings + '\'' +
                ", roomId='" + roomId + '\'' +
                ", otherUserId='" + otherUserId + '\'' +
                ", identity=" + identity +
                '}';
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public int getJoinId() {
        return joinId;
    }

    public void setJoinId(int joinId) {
        this.joinId = joinId;
    }

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    /**
     * Puts the shared instance back into the state of a fresh one: strings null, ints 0. Callers
     * holding the instance keep the same object.
     */
    public void clearData(){
        this.headUrl = null;
        this.nickName = null;
        this.rtcToken = null;
        this.callId = null;
        this.joinId = 0;
        this.greetings = null;
        this.roomId = null;
        this.otherUserId = null;
        this.identity = 0;
    }
}
