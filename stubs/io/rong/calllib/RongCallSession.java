// Stand-in for RongCloud Call SDK (io.rong.calllib): one call, incoming or outgoing.
package io.rong.calllib;

public class RongCallSession {
    final String callId;
    final String targetId;
    final String callerUserId;
    final RongCallCommon.CallMediaType mediaType;
    long startTime;

    RongCallSession(String callId, String targetId, String callerUserId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.targetId = targetId;
        this.callerUserId = callerUserId;
        this.mediaType = mediaType;
    }

    public String getCallId() {
        return callId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    /** When the call was connected, 0 before that. */
    public long getStartTime() {
        return startTime;
    }
}
