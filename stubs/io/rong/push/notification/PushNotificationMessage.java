// Stand-in for RongCloud push (io.rong.push): the notification a push carries.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushContent;
    private String targetId;

    public PushNotificationMessage(String targetId, String pushContent) {
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getTargetId() {
        return targetId;
    }
}
