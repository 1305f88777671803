// Stand-in for RongCloud Call SDK (io.rong.calllib): the call's media types, disconnect reasons and error codes.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public enum CallDisconnectedReason {
        CANCEL, REJECT, HANGUP, NO_RESPONSE, REMOTE_CANCEL, REMOTE_REJECT, REMOTE_HANGUP, REMOTE_NO_RESPONSE
    }

    public enum CallErrorCode {
        ENGINE_NOT_FOUND(1), NETWORK_UNAVAILABLE(2), HANGUP_MAX_COUNT(3);

        private final int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
