/*
 * Models one message. It holds an int read field, a creation time and its display form,
 * message_type and type codes, a url and a reply_url, an id, text and an image, two UserBean
 * values and an attached Topic. Two more ints, msgType and replyType, start at 100 and 1, but any
 * value found in a parcel replaces them. The parcel constructor and writeToParcel share one field
 * order of fifteen values, and the two must stay aligned.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class MineMsg implements Parcelable {

    /**
     * read is an int copied as-is; nothing in this class interprets its value.
     */
    private int read;
    private long create_time;
    /**
     * create_time_show is carried alongside the raw create_time. Nothing here derives one from the
     * other, so setting only one of them lets the two disagree.
     */
    private String create_time_show;
    private int message_type;
    private int type;
    private String url;
    private String reply_url;
    private long id;
    private String desc;
    private String image;
    private UserBean at_user;
    private UserBean user;
    private Topic topic;
    /**
     * Field initializers run before every constructor body. The no-argument constructor therefore
     * keeps 100 and 1, while the parcel constructor overwrites both with the parceled values.
     */
    private int msgType = 100;
    private int replyType = 1;

    /**
     * Lets callers build a message and fill it through the setters. msgType stays 100 and
     * replyType stays 1 until a setter changes them.
     */
    public MineMsg() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. at_user, user and topic each use their
     * own class's loader, and each comes back null when it was written as null.
     */
    protected MineMsg(Parcel in) {
        read = in.readInt();
        create_time = in.readLong();
        create_time_show = in.readString();
        message_type = in.readInt();
        type = in.readInt();
        url = in.readString();
        reply_url = in.readString();
        id = in.readLong();
        desc = in.readString();
        image = in.readString();
        at_user = in.readParcelable(UserBean.class.getClassLoader());
        user = in.readParcelable(UserBean.class.getClassLoader());
        topic = in.readParcelable(Topic.class.getClassLoader());
        msgType = in.readInt();
        replyType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(read);
        dest.writeLong(create_time);
        dest.writeString(create_time_show);
        dest.writeInt(message_type);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(reply_url);
        dest.writeLong(id);
        dest.writeString(desc);
        dest.writeString(image);
        dest.writeParcelable(at_user, flags);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(topic, flags);
        // msgType and replyType are written last. If they were never set, the parcel carries 100
        // and 1 and the reader gets those same defaults back.
        dest.writeInt(msgType);
        dest.writeInt(replyType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineMsg> CREATOR = new Creator<MineMsg>() {
        @Override
        public MineMsg createFromParcel(Parcel in) {
            return new MineMsg(in);
        }

        @Override
        public MineMsg[] newArray(int size) {
            return new MineMsg[size];
        }
    };

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_show() {
        return create_time_show;
    }

    public void setCreate_time_show(String create_time_show) {
        this.create_time_show = create_time_show;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public UserBean getAt_user() {
        return at_user;
    }

    public void setAt_user(UserBean at_user) {
        this.at_user = at_user;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    @Override
    public String toString() {
        return "MineMsg{" +
                "read=" + read +
                ", create_time=" + create_time +
                ", create_time_show='" + create_time_show + '\'' +
                ", message_type=" + message_type +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", reply_url='" + reply_url + '\'' +
                ", id=" + id +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", at_user=" + at_user +
                ", user=" + user +
                ", topic=" + topic +
                ", msgType=" + msgType +
                ", replyType=" + replyType +
                '}';
    }
}
