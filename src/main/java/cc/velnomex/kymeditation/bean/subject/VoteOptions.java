/*
 * Holds one poll option: a count kept as a String, an int index, a selected flag and a title. It
 * implements Parcelable so VoteModel can write and read its options list through
 * VoteOptions.CREATOR.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

public class VoteOptions implements Parcelable {

    /**
     * count is text, so option counts must be parsed before they can be summed.
     */
    private String count;
    private int index;
    /**
     * selected is separate from VoteModel.user_select, and neither class keeps the two in sync.
     */
    private boolean selected;
    private String title;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VoteOptions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        dest.writeInt(this.index);
        // The boolean is written as byte 1 or 0 between index and title, and the constructor reads
        // it from that same slot.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
    }

    protected VoteOptions(Parcel in) {
        this.count = in.readString();
        this.index = in.readInt();
        this.selected = in.readByte() != 0;
        this.title = in.readString();
    }

    public static final Creator<VoteOptions> CREATOR = new Creator<VoteOptions>() {
        @Override
        public VoteOptions createFromParcel(Parcel source) {
            return new VoteOptions(source);
        }

        @Override
        public VoteOptions[] newArray(int size) {
            return new VoteOptions[size];
        }
    };
}
