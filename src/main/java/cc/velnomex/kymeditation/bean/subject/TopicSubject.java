package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.AdInfo;
import cc.velnomex.kymeditation.bean.community.Topic;

import java.util.List;

/**
 * @description: 帖子话题综合类
 */
public class TopicSubject implements Parcelable {
    /**
     * isSubject and type both describe the item kind. isSubject() below reads only type, so
     * setSubject(boolean) does not change its result.
     */
    private boolean isSubject = false; // true话题 false帖子
    private int type = 0; // 0帖子 1话题
    private Topic topic;  // 帖子
    private List<Subject> subject; // 话题
    private AdInfo adInfo; // 广告资源信息

    /**
     * Public because the Parcel constructor is protected. Items built by hand start here.
     */
    public TopicSubject(){

    }

    /**
     * Read order must match writeToParcel. topic and adInfo may be null, since writeParcelable
     * writes null and readParcelable returns it.
     */
    protected TopicSubject(Parcel in) {
        isSubject = in.readByte() != 0;
        type = in.readInt();
        // Topic's class loader lets the class name stored in the parcel be resolved.
        topic = in.readParcelable(Topic.class.getClassLoader());
        subject = in.createTypedArrayList(Subject.CREATOR);
        adInfo = in.readParcelable(AdInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSubject ? 1 : 0));
        dest.writeInt(type);
        dest.writeParcelable(topic, flags);
        dest.writeTypedList(subject);
        dest.writeParcelable(adInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicSubject> CREATOR = new Creator<TopicSubject>() {
        @Override
        public TopicSubject createFromParcel(Parcel in) {
            return new TopicSubject(in);
        }

        @Override
        public TopicSubject[] newArray(int size) {
            return new TopicSubject[size];
        }
    };

    /**
     * 当前列表类型 0帖子 1话题 .
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * 获取广告信息.
     *
     * @return the ad info
     */
    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * 设置广告信息
     *
     * @param adInfo the ad info
     */
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Is subject boolean.
     *
     * @return true 是话题 false 是帖子
     */
    public boolean isSubject() {
        // For example, type 1 gives true, and type 0 or any other value gives false, whatever
        // isSubject holds.
        return type == 1 ;
    }

    /**
     * Sets subject.
     *
     * @param subject the subject true话题 false帖子
     */
    public void setSubject(boolean subject) {
        isSubject = subject;
    }

    /**
     * Gets topic.
     *
     * @return the topic
     */
    public Topic getTopic() {
        return topic;
    }

    /**
     * Sets topic.
     *
     * @param topic the topic
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Gets subject.
     *
     * @return the subject
     */
    public List<Subject> getSubject() {
        return subject;
    }

    /**
     * Sets subject.
     *
     * @param subject the subject
     */
    public void setSubject(List<Subject> subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "TopicSubject{" +
                "isSubject=" + isSubject +
                ", type=" + type +
                ", topic=" + topic +
                ", subject=" + subject +
                ", adInfo=" + adInfo +
                '}';
    }


}
