/*
 * Holds one community topic with its author, group, subject, tags, image list, counts, times and
 * several display booleans, and moves it through a Parcel so it can pass between Android
 * components. writeToParcel writes the twenty fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. Nested UserBean, Group, Subject
 * and Tag values are parcelled by their own code. Any field that is added or moved must change in
 * both places together.
 */
package cc.velnomex.kymeditation.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import java.util.List;

public class Topic implements Parcelable {

    /**
     * news, showTitle, top and subjectShow are real booleans and cross the parcel as one byte
     * each.
     */
    private boolean news;
    private int group_id;
    /**
     * The topic id is a String here, while group_id is an int.
     */
    private String id;
    private UserBean user;
    private int create_time;
    private boolean showTitle;
    private boolean top;
    /**
     * Each Tag carries no data, so only the number of tags survives a parcel round trip.
     */
    private List<Tag> tags;
    private String title;
    private int read_count;
    private int reply_count;
    private String image;
    private Group group;
    private boolean subjectShow;
    private Subject subject;
    private List<String> images;
    private String desc;
    private int praise_count;
    private int reply_time;
    /**
     * Kept as a raw int and parcelled with writeInt; this class has no boolean helper that reads
     * it.
     */
    private int is_star;

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public boolean isSubjectShow() {
        return subjectShow;
    }

    public void setSubjectShow(boolean subjectShow) {
        this.subjectShow = subjectShow;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public int getReply_time() {
        return reply_time;
    }

    public void setReply_time(int reply_time) {
        this.reply_time = reply_time;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public Topic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with news true, showTitle false and top true, the bytes 1, 0 and 1 are written
        // at their places in the sequence; on reading, each non-zero byte becomes true.
        dest.writeByte(this.news ? (byte) 1 : (byte) 0);
        dest.writeInt(this.group_id);
        dest.writeString(this.id);
        // writeParcelable records the object's class name before its data so the reader can
        // rebuild it; a null user is written as a null marker and read back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.create_time);
        dest.writeByte(this.showTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        // writeTypedList writes the size and then each element; a null list is written as -1, and
        // createTypedArrayList turns that back into null, not an empty list.
        dest.writeTypedList(this.tags);
        dest.writeString(this.title);
        dest.writeInt(this.read_count);
        dest.writeInt(this.reply_count);
        dest.writeString(this.image);
        dest.writeParcelable(this.group, flags);
        dest.writeByte(this.subjectShow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.subject, flags);
        // Same null handling for the image string list: null comes back as null, while an empty
        // list comes back empty.
        dest.writeStringList(this.images);
        dest.writeString(this.desc);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.reply_time);
        dest.writeInt(this.is_star);
    }

    protected Topic(Parcel in) {
        this.news = in.readByte() != 0;
        this.group_id = in.readInt();
        this.id = in.readString();
        // The class loader lets readParcelable find the class named in the parcel; group and
        // subject below use the same pattern.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.create_time = in.readInt();
        this.showTitle = in.readByte() != 0;
        this.top = in.readByte() != 0;
        // Tag.CREATOR builds each element, matching writeTypedList, which stores no class name per
        // element.
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.title = in.readString();
        this.read_count = in.readInt();
        this.reply_count = in.readInt();
        this.image = in.readString();
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.subjectShow = in.readByte() != 0;
        this.subject = in.readParcelable(Subject.class.getClassLoader());
        this.images = in.createStringArrayList();
        this.desc = in.readString();
        this.praise_count = in.readInt();
        this.reply_time = in.readInt();
        this.is_star = in.readInt();
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
