/*
 * Carries four int edges named left, right, top and bottom, and passes them through a Parcel as
 * four ints in that order.
 */
package cc.velnomex.kymeditation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateOptions implements Parcelable {

    /**
     * All four edges default to 0 until set, and the class places no range or ordering limits on
     * them.
     */
    private int left;
    private int right;
    private int top;
    private int bottom;

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public TemplateOptions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order left, right, top, bottom must match the constructor below; because all four
        // are ints, a mismatch would not fail but would swap values.
        dest.writeInt(this.left);
        dest.writeInt(this.right);
        dest.writeInt(this.top);
        dest.writeInt(this.bottom);
    }

    protected TemplateOptions(Parcel in) {
        this.left = in.readInt();
        this.right = in.readInt();
        this.top = in.readInt();
        this.bottom = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<TemplateOptions> CREATOR = new Creator<TemplateOptions>() {
        @Override
        public TemplateOptions createFromParcel(Parcel source) {
            return new TemplateOptions(source);
        }

        @Override
        public TemplateOptions[] newArray(int size) {
            return new TemplateOptions[size];
        }
    };
}
