/*
 * Holds one space record (id, title, head image, topic and star counts, star flag, summary) and
 * lets Android pass it between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together.
 */
package cc.velnomex.kymeditation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpaceBean implements Parcelable {

    private int id;
    private String title;
    private String head_image;
    private int topic_count;
    private int star_count;
    /**
     * A real boolean here, unlike the 0/1 int flags in other beans; it crosses the parcel as a
     * single byte.
     */
    private boolean is_star;
    private String summary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getStar_count() {
        return star_count;
    }

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public SpaceBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.head_image);
        dest.writeInt(this.topic_count);
        dest.writeInt(this.star_count);
        // True is written as byte 1 and false as byte 0; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.is_star ? (byte) 1 : (byte) 0);
        dest.writeString(this.summary);
    }

    /**
     * Reads in exactly the write order; swapping two reads of the same type, such as topic_count
     * and star_count, would silently exchange their values.
     */
    protected SpaceBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.head_image = in.readString();
        this.topic_count = in.readInt();
        this.star_count = in.readInt();
        this.is_star = in.readByte() != 0;
        this.summary = in.readString();
    }

    public static final Creator<SpaceBean> CREATOR = new Creator<SpaceBean>() {
        @Override
        public SpaceBean createFromParcel(Parcel source) {
            return new SpaceBean(source);
        }

        @Override
        public SpaceBean[] newArray(int size) {
            return new SpaceBean[size];
        }
    };
}
