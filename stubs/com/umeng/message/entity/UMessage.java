// Stand-in for Umeng Push SDK 6.x (com.umeng.message): one push message as it arrives.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String msg_id;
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
