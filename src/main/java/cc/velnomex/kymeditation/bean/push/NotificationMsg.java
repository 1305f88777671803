/*
 * Holds one push notification's six strings (title, body, url, ms_id, ms_type, ms_source) and
 * carries them between Android components as a Parcelable. The Parcel constructor reads the
 * strings in exactly the order writeToParcel writes them, so the two must change together.
 * isConsultNotify and isChatMsg classify the message from ms_id and ms_source alone; the other
 * four fields affect neither check.
 */
package cc.velnomex.kymeditation.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationMsg implements Parcelable {


    private String title;
    private String body;
    private String url;
    private String ms_id;
    private String ms_type;
    private String ms_source;

    public NotificationMsg() {
    }

    /**
     * Reads title, body, url, ms_id, ms_type, ms_source in write order; a field written as null
     * comes back as null.
     */
    protected NotificationMsg(Parcel in) {
        title = in.readString();
        body = in.readString();
        url = in.readString();
        ms_id = in.readString();
        ms_type = in.readString();
        ms_source = in.readString();
    }
    /**
     * 是否为心理咨询的通知消息
     */
    public boolean isConsultNotify() {
        // True for any non-null id of at least one character, so null and "" both give false while
        // " " gives true.
        return ms_id != null && ms_id.length() > 0;
    }

    /**
     * 是否为聊天消息
     */
    public boolean isChatMsg() {
        // The constant on the left makes a null ms_source return false instead of throwing; the
        // match is case-sensitive, so "Chat" gives false.
        return "chat".equals(ms_source);
    }

    public static final Creator<NotificationMsg> CREATOR = new Creator<NotificationMsg>() {
        @Override
        public NotificationMsg createFromParcel(Parcel in) {
            return new NotificationMsg(in);
        }

        @Override
        public NotificationMsg[] newArray(int size) {
            return new NotificationMsg[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(url);
        dest.writeString(ms_id);
        dest.writeString(ms_type);
        dest.writeString(ms_source);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMs_id() {
        return ms_id;
    }

    public void setMs_id(String ms_id) {
        this.ms_id = ms_id;
    }

    public String getMs_type() {
        return ms_type;
    }

    public void setMs_type(String ms_type) {
        this.ms_type = ms_type;
    }

    public String getMs_source() {
        return ms_source;
    }

    public void setMs_source(String ms_source) {
        this.ms_source = ms_source;
    }

    @Override
    public String toString() {
        return "NotificationMsg{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", url='" + url + '\'' +
                ", ms_id='" + ms_id + '\'' +
                ", ms_type='" + ms_type + '\'' +
                ", ms_source='" + ms_source + '\'' +
                '}';
    }
}
