/*
 * Parcelable course reference with an int mode, an int id and a title. writeToParcel writes mode,
 * id and title in that order, and the protected constructor reads them back in the same order.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BizCourseBean implements Parcelable {

    private int mode;
    private int id;
    private String title;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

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

    public BizCourseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    /**
     * Parcel reads are positional: two ints, then a string, mirroring writeToParcel. Swapping mode
     * and id on only one side would silently exchange their values.
     */
    protected BizCourseBean(Parcel in) {
        this.mode = in.readInt();
        this.id = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<BizCourseBean> CREATOR = new Creator<BizCourseBean>() {
        @Override
        public BizCourseBean createFromParcel(Parcel source) {
            return new BizCourseBean(source);
        }

        @Override
        public BizCourseBean[] newArray(int size) {
            return new BizCourseBean[size];
        }
    };
}
