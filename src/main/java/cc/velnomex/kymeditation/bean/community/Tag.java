/*
 * A Parcelable with no fields, so every instance carries the same empty state.
 */
package cc.velnomex.kymeditation.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {

    public Tag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a Tag takes no parcel space; any field added must be written here and
     * read back in the constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Tag(Parcel in) {
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
