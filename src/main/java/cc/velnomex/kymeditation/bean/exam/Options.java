/*
 * Holds one option's state, two booleans, two ints and two strings, and sends it through an
 * Android Parcel. writeToParcel and the protected Parcel constructor must keep the same field
 * order: checked, id, imageOption, jump, image_show, summary. Because checked is written into the
 * parcel, an option that was checked stays checked after the round trip.
 */
package cc.velnomex.kymeditation.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class Options implements Parcelable {

    /**
     * Mutable flag; setChecked changes it in place on this instance, and writeToParcel carries its
     * current value.
     */
    private boolean checked;
    private int id;
    private boolean imageOption;
    private int jump;
    private String image_show;
    private String summary;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isImageOption() {
        return imageOption;
    }

    public void setImageOption(boolean imageOption) {
        this.imageOption = imageOption;
    }

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public String getImage_show() {
        return image_show;
    }

    public void setImage_show(String image_show) {
        this.image_show = image_show;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Options() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, interleaved with the ints
        // in field order.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeByte(this.imageOption ? (byte) 1 : (byte) 0);
        dest.writeInt(this.jump);
        dest.writeString(this.image_show);
        dest.writeString(this.summary);
    }

    protected Options(Parcel in) {
        // Reads in the same order as writeToParcel; any non-zero byte is taken as true, so checked
        // and imageOption come back as they were written.
        this.checked = in.readByte() != 0;
        this.id = in.readInt();
        this.imageOption = in.readByte() != 0;
        this.jump = in.readInt();
        this.image_show = in.readString();
        this.summary = in.readString();
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel source) {
            return new Options(source);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
