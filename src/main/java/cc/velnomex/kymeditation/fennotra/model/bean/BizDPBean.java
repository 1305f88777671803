/*
 * Parcelable with four strings (title, id, desc, image) and one int type. The order in
 * writeToParcel (string, int, string, string, string) must match the read order in the Parcel
 * constructor exactly, or values land in the wrong fields.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BizDPBean implements Parcelable {

    private String title;
    private int type;
    private String id;
    private String desc;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public BizDPBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.desc);
        dest.writeString(this.image);
    }

    /**
     * For example, title "A", type 2 and id "7" are written as "A", 2, "7", and are read back in
     * that same sequence. A null string that was written comes back as null from readString.
     */
    protected BizDPBean(Parcel in) {
        this.title = in.readString();
        this.type = in.readInt();
        this.id = in.readString();
        this.desc = in.readString();
        this.image = in.readString();
    }

    /**
     * Android looks up this public static final CREATOR field when rebuilding the object from a
     * Parcel; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<BizDPBean> CREATOR = new Creator<BizDPBean>() {
        @Override
        public BizDPBean createFromParcel(Parcel source) {
            return new BizDPBean(source);
        }

        @Override
        public BizDPBean[] newArray(int size) {
            return new BizDPBean[size];
        }
    };
}
