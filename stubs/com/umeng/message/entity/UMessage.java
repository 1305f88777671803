// Stand-in for Umeng Push SDK 6.x (com.umeng.message): one push message as it arrives.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    /** What a tap on the notification does (after_open): open the app, a URL, an activity, or the app's own action. */
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String after_open;
    public String title;
    public String text;
    public String sound;
    public String url;
    public String activity;
    public String custom;
    public String alias;
    public String bar_image;
    public int builder_id;
    public Map<String, String> extra;
}
