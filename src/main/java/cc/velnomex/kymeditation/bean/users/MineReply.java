/*
 * Represents one of the user's replies. It holds string ids for the reply itself and for the reply
 * it targets, group and topic ids, type and status codes, an image and text, a praise count,
 * creation and reply times, two UserBean values and a Topic. The parcel constructor and
 * writeToParcel move all fifteen fields in one fixed order. isFirstLevelReply compares reply_id as
 * a string, unlike the numeric check in MineArticleReplyItem.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

/**
 * 我的回复
 */
public class MineReply implements Parcelable {

    private String id;
    /**
     * reply_id is a String, so a missing value and the text 0 are separate cases for
     * isFirstLevelReply.
     */
    private String reply_id;
    private long group_id;
    private long topic_id;
    private long user_id;
    private int type;
    private int status;
    private String image;
    private String desc;
    private int praise_count;
    private long create_time;
    private long reply_time;
    private UserBean user;
    /**
     * at_user is final, so the parcel constructor is the only place it is assigned.
     */
    private final UserBean at_user;
    private Topic topic;

    /**
     * Returns false only when reply_id equals the exact string 0. Because equals is called on the
     * literal, a null reply_id, an empty string or "00" all give true.
     */
    public boolean isFirstLevelReply() {
        if (!"0".equals(reply_id)) {
            return true;
        }
        return false;
    }

    /**
     * Reads in writeToParcel's order. The two UserBean values and topic use their own classes'
     * loaders, and each comes back null if it was written as null.
     */
    protected MineReply(Parcel in) {
        id = in.readString();
        reply_id = in.readString();
        group_id = in.readLong();
        topic_id = in.readLong();
        user_id = in.readLong();
        type = in.readInt();
        status = in.readInt();
        image = in.readString();
        desc = in.readString();
        praise_count = in.readInt();
        create_time = in.readLong();
        reply_time = in.readLong();
        user = in.readParcelable(UserBean.class.getClassLoader());
        at_user = in.readParcelable(UserBean.class.getClassLoader());
        topic = in.readParcelable(Topic.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(reply_id);
        dest.writeLong(group_id);
        dest.writeLong(topic_id);
        dest.writeLong(user_id);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(image);
        dest.writeString(desc);
        dest.writeInt(praise_count);
        dest.writeLong(create_time);
        dest.writeLong(reply_time);
        dest.writeParcelable(user, flags);
        // at_user is written between user and topic, and the constructor reads it at the same
        // position.
        dest.writeParcelable(at_user, flags);
        dest.writeParcelable(topic, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineReply> CREATOR = new Creator<MineReply>() {
        @Override
        public MineReply createFromParcel(Parcel in) {
            return new MineReply(in);
        }

        @Override
        public MineReply[] newArray(int size) {
            return new MineReply[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getReply_time() {
        return reply_time;
    }

    public void setReply_time(long reply_time) {
        this.reply_time = reply_time;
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

    @Override
    public String toString() {
        return "MineReply{" +
                "id=" + id +
                "reply_id=" + reply_id +
                ", group_id=" + group_id +
                ", topic_id=" + topic_id +
                ", user_id=" + user_id +
                ", type=" + type +
                ", status=" + status +
                ", image='" + image + '\'' +
                ", desc='" + desc + '\'' +
                ", praise_count=" + praise_count +
                ", create_time=" + create_time +
                ", user=" + user +
                ", user=" + at_user +
                ", topic=" + topic +
                '}';
    }
}
