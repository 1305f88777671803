/*
 * Holds one chat entry: type, time, sender id and name, message text, picture URL, and voice with
 * its length, all stored as given. It does not extend BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class HelpChatBean {

    /**
     * type is a plain int, and nothing here ties it to which of msg, picUrl or voice is filled, so
     * readers decide that themselves.
     */
    private int type;
    /**
     * time is a long and voiceTime an int, and both read 0 when never set.
     */
    private long time;
    private String userId;
    private String name;
    private String msg;
    private String picUrl;
    private int voiceTime;
    private String voice;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
