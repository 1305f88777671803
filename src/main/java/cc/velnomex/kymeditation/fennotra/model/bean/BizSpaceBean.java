/*
 * Holds a space entry's id, title, summary, head image and a star flag, and carries them as a
 * Parcelable. The four strings are written first and the flag last, as a single byte. The Parcel
 * constructor and readFromParcel read them back in that order.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BizSpaceBean implements Parcelable {

    private String id;
    private String title;
    private String summary;
    private String head_image;
    /**
     * A primitive boolean, so it is false until it is set and never null.
     */
    private boolean is_star;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
    }

    /**
     * Parcel uses this to rebuild instances. createFromParcel delegates to the protected Parcel
     * constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<BizSpaceBean> CREATOR = new Creator<BizSpaceBean>() {
        @Override
        public BizSpaceBean createFromParcel(Parcel source) {
            return new BizSpaceBean(source);
        }

        @Override
        public BizSpaceBean[] newArray(int size) {
            return new BizSpaceBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.head_image);
        // Stored as byte 1 for true and 0 for false. Both readers treat any nonzero byte as true.
        dest.writeByte(this.is_star ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this instance in place, in the same order as writeToParcel, overwriting every field.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.title = source.readString();
        this.summary = source.readString();
        this.head_image = source.readString();
        this.is_star = source.readByte() != 0;
    }

    public BizSpaceBean() {
    }

    /**
     * CREATOR calls this. It must keep the same string, string, string, string, byte order as
     * writeToParcel.
     */
    protected BizSpaceBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.head_image = in.readString();
        this.is_star = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
