/*
 * Holds a value string and a color string and implements Parcelable. The two fields are written
 * and read back in the same order, and CREATOR rebuilds instances from a Parcel.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

public class TagShow implements Parcelable {

    private String value;
    /**
     * color is stored as raw text and is not parsed or validated here.
     */
    private String color;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public TagShow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order value, then color, must match the reads in the Parcel constructor.
        dest.writeString(this.value);
        dest.writeString(this.color);
    }

    protected TagShow(Parcel in) {
        this.value = in.readString();
        this.color = in.readString();
    }

    public static final Creator<TagShow> CREATOR = new Creator<TagShow>() {
        @Override
        public TagShow createFromParcel(Parcel source) {
            return new TagShow(source);
        }

        @Override
        public TagShow[] newArray(int size) {
            return new TagShow[size];
        }
    };
}
