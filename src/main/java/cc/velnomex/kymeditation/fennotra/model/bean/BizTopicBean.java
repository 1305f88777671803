/*
 * Holds a topic post: id, type code, cover image, title, read and reply counts, description,
 * author UserBean and a list of image strings. It moves between components as a Parcelable.
 * writeToParcel writes the nine values in declaration order. The Parcel constructor and
 * readFromParcel read them back in the same order, using the UserBean class loader for the author
 * and createStringArrayList for the images.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BizTopicBean implements Parcelable {

    private String id;
    private int topic_type;
    private String image;
    private String title;
    /**
     * The read and reply counts are strings, not numbers, so they travel with writeString. Any
     * numeric formatting is left to whoever reads them.
     */
    private String read_count;
    private String reply_count;
    private String desc;
    private UserBean user;
    /**
     * May be null. writeStringList writes a -1 length for null, and createStringArrayList returns
     * null for that length, so null survives the round trip.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public static final Creator<BizTopicBean> CREATOR = new Creator<BizTopicBean>() {
        @Override
        public BizTopicBean createFromParcel(Parcel source) {
            return new BizTopicBean(source);
        }

        @Override
        public BizTopicBean[] newArray(int size) {
            return new BizTopicBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.topic_type);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.read_count);
        dest.writeString(this.reply_count);
        dest.writeString(this.desc);
        dest.writeParcelable(this.user, flags);
        // For a list such as ["a", "b"], this writes the count 2 followed by each string. The
        // reader builds a fresh ArrayList of that size, so the receiver never shares the sender's
        // list instance.
        dest.writeStringList(this.images);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.topic_type = source.readInt();
        this.image = source.readString();
        this.title = source.readString();
        this.read_count = source.readString();
        this.reply_count = source.readString();
        this.desc = source.readString();
        // The UserBean class loader lets readParcelable find the nested author class. A null
        // author comes back as null.
        this.user = source.readParcelable(UserBean.class.getClassLoader());
        this.images = source.createStringArrayList();
    }

    public BizTopicBean() {
    }

    protected BizTopicBean(Parcel in) {
        this.id = in.readString();
        this.topic_type = in.readInt();
        this.image = in.readString();
        this.title = in.readString();
        this.read_count = in.readString();
        this.reply_count = in.readString();
        this.desc = in.readString();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        // The order here must match writeToParcel exactly. The images list is last, so new fields
        // are easiest to append after it on both sides.
        this.images = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
