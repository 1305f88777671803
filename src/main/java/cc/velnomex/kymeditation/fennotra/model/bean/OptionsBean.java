/*
 * Carries a title, a count and an index string, and implements Android Parcelable so instances can
 * be written into a Parcel and rebuilt through CREATOR.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsBean implements Parcelable {

    private String title;
    private int count;
    private String index;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public OptionsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, count and index in exactly that order; the protected Parcel constructor reads
     * them back in the same order, so any added or reordered field must change both places, or
     * later values are read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.count);
        dest.writeString(this.index);
    }

    protected OptionsBean(Parcel in) {
        this.title = in.readString();
        this.count = in.readInt();
        this.index = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
        @Override
        public OptionsBean createFromParcel(Parcel source) {
            return new OptionsBean(source);
        }

        @Override
        public OptionsBean[] newArray(int size) {
            return new OptionsBean[size];
        }
    };
}
